package app.ui2;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.gms.internal.ads.lp;
import com.brarelix.tex.R;
import com.brarelix.tex.activities.MainActivity;

import app.functions.Function1;
import app.lang.Unit;
import app.params.Lambda;
import app.params.ParamsKt;
import app.ui.picker.ColorPickerSheet;

/**
 * Configures a color picker sheet for one target, 1 for text and any other value for background,
 * before it is shown.
 */
public final class ColorPickerSheetAction extends Lambda implements Function1 {
    public final int colorTarget;
    public final MainActivity activity;

    public ColorPickerSheetAction(int i, MainActivity mainActivity) {
        super(1);
        this.colorTarget = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object colorPickerSheet) {
        ColorPickerSheet colorPickerSheet2 = (ColorPickerSheet) colorPickerSheet;
        ParamsKt.checkNotNullParameter(colorPickerSheet2, "$this$show");
        colorPickerSheet2.pickerDraggable = true;
        int i = this.colorTarget;
        // target 1 is the text color, anything else the background color
        colorPickerSheet2.setTitle(i == 1 ? R.string.text_color : R.string.background_color);
        MainActivity mainActivity = this.activity;
        // The callback gets the same target, so the picked color goes to the color this sheet was
        // titled for.
        colorPickerSheet2.colorCallback = new ColorTransitionLambda(i, mainActivity);
        int i2 = MainActivity.REQUEST_CODE;
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity), 0);
        ParamsKt.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(this)");
        // The tap hint is scheduled only while shouldShowMaterialTap is unset or true;
        // ShowTapTargetAction receives the preferences.
        if (sharedPreferences.getBoolean("shouldShowMaterialTap", true)) {
            lp.c(500L, new ShowTapTargetAction(colorPickerSheet2, sharedPreferences));
        }
        return Unit.INSTANCE;
    }
}
