package app.ui2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.TexHistoryActivity;

import l9.j_2;

public final class HistoryMenuProvider implements o0.m_2    {
    public final TexHistoryActivity  activity;

    public HistoryMenuProvider(TexHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(MenuItem menuItem) {
        j_2.e(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        TexHistoryActivity activity = this.activity;
        // The up button closes the history screen with a slide-left-in / slide-right-out
        // transition.
        if (itemId == android.R.id.home)   {
            activity.finish();
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        else if (itemId == R.id.delete_history)    {
            s8.g_2 infoSheet;
            infoSheet=new w8.a_2();
            j_2.e(activity, "<this>");
            DeleteDialogBuilder dialogBuilder = new DeleteDialogBuilder(activity);
            infoSheet.s0 = activity;
            infoSheet.x0 = null;
            // The builder fills in the sheet's settings before g0 is called.
            dialogBuilder.i(infoSheet);
            infoSheet.g0();
        }
    }

    @Override
    public final void c(Menu menu, MenuInflater menuInflater) {
        j_2.e(menu , "menu");
        j_2.e(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.history_delete_menu, menu);
    }

    /**
     * The other menu callbacks need no work.
     */
    @Override
    public final void d() {
    }

    @Override
    public final void a() {
    }
}
