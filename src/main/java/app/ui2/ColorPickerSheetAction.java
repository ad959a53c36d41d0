/*
 * Configures a ColorSheet before it is shown. It makes the sheet draggable, titles it for the
 * chosen target and attaches a ColorTransitionLambda with the same target and activity as the
 * positive action. When the default preferences allow it, it also passes a ShowTapTargetAction to
 * lp.c along with 500L.
 */
package app.ui2;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.gms.internal.ads.lp;
import com.brarelix.tex.R;
import com.brarelix.tex.activities.MainActivity;
import com.maxkeppeler.sheets.color.ColorSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorPickerSheetAction extends Lambda implements Function1 {
    /**
     * Passed unchanged to ColorTransitionLambda, so the title and the applied color follow the
     * same value; EditorOptionsHandler passes 1 or 2.
     */
    public final int colorTarget;
    public final MainActivity activity;

    public ColorPickerSheetAction(int i, MainActivity mainActivity) {
        super(1);
        this.colorTarget = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object colorPickerSheet) {
        ColorSheet colorPickerSheet2 = (ColorSheet) colorPickerSheet;
        Intrinsics.checkNotNullParameter(colorPickerSheet2, "$this$show");
        colorPickerSheet2.draggable(true);
        int i = this.colorTarget;
        // target 1 is the text color, anything else the background color
        colorPickerSheet2.title(i == 1 ? R.string.text_color : R.string.background_color);
        MainActivity mainActivity = this.activity;
        colorPickerSheet2.onPositive(new ColorTransitionLambda(i, mainActivity));
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(this)");
        // The flag defaults to true, so when no value is stored the tap target action is passed
        // on.
        if (sharedPreferences.getBoolean("shouldShowMaterialTap", true)) {
            lp.c(500L, new ShowTapTargetAction(colorPickerSheet2, sharedPreferences));
        }
        return Unit.INSTANCE;
    }
}
