/*
 * Click listener that creates an OptionSheet and shows it on MainActivity, passing
 * ShowMenuSheetAction to show as the sheet's setup.
 */
package app.ui2;

import android.view.View;

import com.brarelix.tex.activities.MainActivity;

import com.maxkeppeler.sheets.option.OptionSheet;

import kotlin.jvm.internal.Intrinsics;

public final class OpenClickListener implements View.OnClickListener {
    public final MainActivity  activity;

    public OpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = MainActivity.DEFAULT_VALUE;
        MainActivity activity=this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A new sheet is built on each click, so no sheet state carries over between openings.
        OptionSheet dialog=new OptionSheet();
        dialog.show(activity, null, new ShowMenuSheetAction(activity));
    }
}
