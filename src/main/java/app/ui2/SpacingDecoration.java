/*
 * RecyclerView decoration that pads every item by 5dp on all four sides.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.tex.activities.TexHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int        spacing;

    public SpacingDecoration(TexHistoryActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Converts dp to px as 5 times the density, truncated. For example, density 2.75 gives
        // 13.75, stored as 13.
        spacing =(int) (5 * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View v, RecyclerView rv,
                        RecyclerView.State s) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(s, "s");
        // Each neighbour adds its own inset, so the gap between two adjacent items is twice
        // spacing.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
