/*
 * Supplies the history screen's toolbar menu from history_delete_menu and handles its items. The
 * home (up) item closes the activity with a slide transition. delete_history opens an InfoSheet,
 * set up by DeleteDialogBuilder, that asks for confirmation before clearing the history.
 */
package app.ui2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.TexHistoryActivity;
import com.maxkeppeler.sheets.info.InfoSheet;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryMenuProvider implements androidx.core.view.MenuProvider    {
    public final TexHistoryActivity  activity;

    public HistoryMenuProvider(TexHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        TexHistoryActivity activity = this.activity;
        if (itemId == android.R.id.home)   {
            activity.finish();
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        else if (itemId == R.id.delete_history)    {
            InfoSheet infoSheet = new InfoSheet();
            Intrinsics.checkNotNullParameter(activity, "<this>");
            DeleteDialogBuilder dialogBuilder = new DeleteDialogBuilder(activity);
            // windowContext must be set before the builder runs, because DeleteDialogBuilder reads
            // its strings through it.
            infoSheet.windowContext = activity;
            // The builder fills in the sheet's settings before show is called.
            dialogBuilder.invoke(infoSheet);
            infoSheet.show();
        }
        // True is returned for every item, unrecognised ones included, so the menu event always
        // counts as handled.
        return true;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu , "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.history_delete_menu, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
