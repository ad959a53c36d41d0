/*
 * Configures an InfoSheet as the confirmation for clearing all history. It uses the bottom-sheet
 * style, a white title, a red positive button, a white negative button and no close button, with
 * every text taken from string resources. HistoryMenuProvider runs it on a new sheet just before
 * showing it.
 */
package app.ui2;

import android.graphics.Color;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.TexHistoryActivity;
import com.maxkeppeler.sheets.core.SheetStyle;
import com.maxkeppeler.sheets.info.InfoSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteDialogBuilder extends Lambda implements Function1 {
    public final TexHistoryActivity  activity;

    public DeleteDialogBuilder(TexHistoryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object sheetBuilder) {
        InfoSheet sheet= (InfoSheet) sheetBuilder;
        Intrinsics.checkNotNullParameter(sheet, "$this$show");
        sheet.displayHandle(true);
        sheet.titleColor(Color.WHITE);
        sheet.displayCloseButton(false);
        sheet.style(SheetStyle.BOTTOM_SHEET);
        sheet.positiveButtonColor(Color.RED);
        sheet.negativeButtonColor(Color.WHITE);
        sheet.title(R.string.delete_history_title);
        // Strings are read through the sheet's window context, so windowContext must be set before
        // invoke, as HistoryMenuProvider does.
        sheet.content(sheet.getWindowContext().getString(R.string.delete_history_message));
        // Cancel gets no action (its listener is null). Only Delete runs DeleteHistoryAction.
        sheet.onNegative(sheet.getWindowContext().getString(R.string.cancel), null);
        DeleteHistoryAction action = new DeleteHistoryAction(activity);
        sheet.onPositive(sheet.getWindowContext().getString(R.string.delete), action);
        return Unit.INSTANCE;
    }
}
