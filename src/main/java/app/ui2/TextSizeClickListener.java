package app.ui2;

import android.graphics.Color;
import android.view.View;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.MainActivity;

import a9.k_2;
import app.textedit.FontSizeFragment;
import l9.j_2;

public final class TextSizeClickListener implements android.view.View.OnClickListener {
    public final MainActivity  activity;

    public TextSizeClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view)    {
        int requestCode;
        requestCode=MainActivity.DEFAULT_VALUE;
        MainActivity activity = this.activity;
        j_2.e(activity, "this$0");
        // While the color-only label is showing, the editor is hidden, so size changes are refused
        // with a snackbar.
        if (activity.isColorOnlyTextVisible())
            activity.showSnackbar(R.string.no_access_in_color_mode, null);
        else {
            FontSizeFragment sizeSheet;
            sizeSheet = new FontSizeFragment();
            sizeSheet.s0 = activity;
            sizeSheet.x0 = null;
            sizeSheet.d0();
            sizeSheet.E0 = false;
            sizeSheet.F0 = false;
            sizeSheet.L0 = -1;
            sizeSheet.tintColor = e0.j_2.b(activity.getContainerColor(), Color.WHITE, 0.25f);
            sizeSheet.colorFilter = e0.a_2.a(sizeSheet.tintColor);
            sizeSheet.k0(R.string.adjust_text_size);
            // getTextSize reports pixels, and the cast truncates them (42.7 becomes 42).
            sizeSheet.fontSize =(int) activity.getTexEditText().getTextSize();
            // Sizes picked in the sheet go back to the editor through AdjustTextSizeAction.
            sizeSheet.onSizeChange=new AdjustTextSizeAction(activity);
            k_2 unit = k_2.a;
            sizeSheet.g0();
        }
    }
}
