package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.tex.activities.TexHistoryActivity;

import l9.j_2;

public final class SpacingDecoration extends RecyclerView.l_2 {
    public final int        spacing;

    public SpacingDecoration(TexHistoryActivity activity) {
        super();
        j_2.e(activity, "<this>");
        // 5dp converted to pixels and truncated: density 2.75 gives 13.
        spacing =(int) (5 * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void d(Rect outRect, View v, RecyclerView rv,
                        RecyclerView.x_2 s) {
        j_2.e(outRect, "outRect");
        j_2.e(v, "v");
        j_2.e(rv, "rv");
        j_2.e(s, "s");
        // Every item gets the same inset on all sides, so neighbouring items end up 2 × spacing
        // apart.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
