package app.ui2;

import com.brarelix.tex.activities.TexHistoryActivity;
import com.brarelix.tex.database.model.TexModal;

import a9.k_2;
import app.textedit.MenuOptions;
import l9.j_2;

/**
 * Callable reference to TexHistoryActivity.showOptionsSheet. It opens the edit options sheet for a
 * single TexModal.
 */
public final class ShowOptionsSheetRef extends l9.i_2 implements k9.l_2 {
    public ShowOptionsSheetRef(Object obj) {
        super(1, obj, TexHistoryActivity.class, "showOptionsSheet", "showOptionsSheet(Lcom/brarelix/tex/database/model/TexModal;)V");
    }

    @Override
    public final Object i(Object obj) {
        TexModal texModal = (TexModal) obj;
        j_2.e(texModal, "p0");
        // k holds the receiver given to the constructor, which must be a TexHistoryActivity.
        TexHistoryActivity activity = (TexHistoryActivity) k;

        int requestCode = TexHistoryActivity.DEFAULT_VALUE;
        activity.getClass();
        x8.i_2 sheet = new x8.i_2();
        sheet.s0 = activity;
        sheet.x0 = null;
        sheet.d0();
        sheet.U0 = 3;
        sheet.t0 = 1;
        sheet.m0(MenuOptions.editOptions);
        // The chosen option index goes to HistoryChoiceHandler together with this entry.
        sheet.R0 = new HistoryChoiceHandler(activity, texModal);
        k_2 unit = k_2.a;
        sheet.g0();
        return k_2.a;
    }
}
