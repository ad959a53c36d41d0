/*
 * Function reference to TexHistoryActivity.showOptionsSheet. Given a history entry, it opens a
 * three-column bottom OptionSheet of editOptions on the bound activity, and the choice made there
 * goes to a HistoryChoiceHandler for that entry.
 */
package app.ui2;

import com.brarelix.tex.activities.TexHistoryActivity;
import com.brarelix.tex.database.model.TexModal;
import com.maxkeppeler.sheets.core.SheetStyle;
import com.maxkeppeler.sheets.option.OptionSheet;

import app.textedit.MenuOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShowOptionsSheetRef extends FunctionReferenceImpl implements Function1 {
    public ShowOptionsSheetRef(Object obj) {
        // The name and signature strings describe the referenced method for the function-reference
        // machinery. invoke does not read them.
        super(1, obj, TexHistoryActivity.class, "showOptionsSheet", "showOptionsSheet(Lcom/brarelix/tex/database/model/TexModal;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        TexModal texModal = (TexModal) obj;
        Intrinsics.checkNotNullParameter(texModal, "p0");
        // receiver holds the object given to the constructor, which must be a TexHistoryActivity.
        TexHistoryActivity activity = (TexHistoryActivity) receiver;

        int requestCode = TexHistoryActivity.DEFAULT_VALUE;
        activity.getClass();
        OptionSheet sheet = new OptionSheet();
        sheet.windowContext = activity;
        sheet.displayHandle(true);
        sheet.columns(3);
        sheet.style(SheetStyle.BOTTOM_SHEET);
        sheet.with(MenuOptions.editOptions);
        // Each sheet gets its own handler bound to this entry, so a choice acts on the entry
        // passed to invoke.
        sheet.onPositive(new HistoryChoiceHandler(activity, texModal));
        sheet.show();
        return Unit.INSTANCE;
    }
}
