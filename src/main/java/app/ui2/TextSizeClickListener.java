/*
 * Click listener for the text-size control. In colour-only mode it only shows a snackbar.
 * Otherwise it opens a FontSizeFragment with no buttons, tinted from the container colour and
 * seeded with the editor's current size. AdjustTextSizeAction is wired in, so each change resizes
 * the editor.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.MainActivity;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.ColorUtils;

import app.textedit.FontSizeFragment;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.isColorOnlyTextVisible())
            activity.showSnackbar(R.string.no_access_in_color_mode, null);
        else {
            FontSizeFragment sizeSheet;
            sizeSheet = new FontSizeFragment();
            sizeSheet.windowContext = activity;
            sizeSheet.displayHandle(true);
            sizeSheet.displayNegativeButton(false);
            sizeSheet.displayPositiveButton(false);
            sizeSheet.titleColor(Color.WHITE);
            // Moves the container colour a quarter of the way toward white, so black becomes a
            // dark grey.
            sizeSheet.tintColor = ColorUtils.blendARGB(activity.getContainerColor(), Color.WHITE, 0.25f);
            sizeSheet.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(sizeSheet.tintColor, BlendModeCompat.SRC_ATOP);
            sizeSheet.title(R.string.adjust_text_size);
            // getTextSize returns pixels as a float, and the cast drops the fraction.
            sizeSheet.fontSize =(int) activity.getTexEditText().getTextSize();
            sizeSheet.onSizeChange=new AdjustTextSizeAction(activity);
            sizeSheet.show();
        }
    }
}
