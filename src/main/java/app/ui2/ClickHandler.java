package app.ui2;

import android.view.View;

import com.brarelix.tex.activities.MainActivity;

import a9.k_2;
import app.textedit.MenuOptions;
import l9.j_2;

/**
 * One listener class covers two actions, chosen by type. Type 0 opens the font sheet; any other
 * type runs target as a callback.
 */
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
        switch (type)   {
            case 0:
                // Type 0 requires target to be a MainActivity, otherwise this cast throws.
                MainActivity activity = (MainActivity) target;
                x8.i_2 sheet;
                i=MainActivity.DEFAULT_VALUE;
                j_2.e(activity, "this$0");
                sheet = new x8.i_2();
                sheet.s0 = activity;
                sheet.x0 = null;
                sheet.d0();
                sheet.U0 = 3;
                sheet.t0 = 1;
                sheet.m0(MenuOptions.fontOptions);
                sheet.R0 = new FontChoiceHandler(activity, sheet);
                k_2 unit = k_2.a;
                sheet.g0();
                break;
            default:
                // Every other type requires target to implement k9.a_2.
                k9.a_2 listener = (k9.a_2) target;
                i = s8.f_2.O0;
                j_2.e(listener, "$listener");
                listener.k();
                break;
        }
    }
}
