/*
 * Click listener that dispatches on a type code. Type 0 treats target as MainActivity and opens a
 * three-column vertical-grid OptionSheet of font options, whose positive choice goes to
 * EditorOptionsHandler. Any other type treats target as a no-argument function and calls it.
 */
package app.ui2;

import android.view.View;

import com.brarelix.tex.activities.MainActivity;

import com.maxkeppeler.sheets.option.DisplayMode;
import com.maxkeppeler.sheets.option.OptionSheet;

import app.textedit.MenuOptions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements android.view.View.OnClickListener {
    public final int        type;
    public final Object     target;

    public ClickHandler(int selection, Object builder) {
        type=selection;
        target=builder;
    }

    @Override
    public final void onClick(View view) {
        int i;
        // The runtime class of target must match type, or the cast throws ClassCastException.
        switch (type)   {
            case 0:
                MainActivity activity = (MainActivity) target;
                i=MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OptionSheet sheet = new OptionSheet();
                sheet.windowContext = activity;
                sheet.displayHandle(true);
                sheet.columns(3);
                sheet.displayMode(DisplayMode.GRID_VERTICAL);
                sheet.with(MenuOptions.fontOptions);
                // The handler receives both the activity and this sheet, so the chosen option can
                // be applied to that activity.
                sheet.onPositive(new EditorOptionsHandler(activity, sheet));
                sheet.show();
                break;
            default:
                // Every other type requires target to implement Function0.
                Function0 listener = (Function0) target;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.invoke();
                break;
        }
    }
}
