package app.ui2;

import android.graphics.Color;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.TexHistoryActivity;

import a9.k_2;
import l9.j_2;

/**
 * Configures the delete-history confirmation sheet: red and white colors, title, message, Cancel
 * and Delete.
 */
public final class DeleteDialogBuilder extends l9.k_2 implements k9.l_2 {
    public final TexHistoryActivity  activity;

    public DeleteDialogBuilder(TexHistoryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object i(Object sheetBuilder) {
        w8.a_2 sheet= (w8.a_2) sheetBuilder;
        j_2.e(sheet, "$this$show");
        sheet.d0();
        sheet.L0 =-1;
        sheet.I0 = Boolean.FALSE;
        sheet.t0 = 1;
        sheet.H0=Color.RED;
        sheet.G0=Color.WHITE;
        sheet.k0(R.string.delete_history_title);
        sheet.R0= sheet.f0().getString(R.string.delete_history_message);
        sheet.N0 = sheet.f0().getString(R.string.cancel);
        sheet.D0=null;
        // Cancel gets no action (D0 is null). Only Delete runs DeleteHistoryAction.
        DeleteHistoryAction action = new DeleteHistoryAction(activity);
        sheet.M0 = sheet.f0().getString(R.string.delete);
        sheet.C0 = action;
        return k_2.a;
    }
}
