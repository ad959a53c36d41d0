package app.ui2;

import android.view.View;

import com.brarelix.tex.activities.MainActivity;

import l9.j_2;

public final class OpenClickListener implements View.OnClickListener {
    public final MainActivity  activity;

    public OpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = MainActivity.DEFAULT_VALUE;
        MainActivity activity=this.activity;
        j_2.e(activity, "this$0");
        // Every click builds a fresh sheet, configured by OptionsSheetSetup; no sheet instance is
        // reused.
        x8.i_2 dialog=new x8.i_2();
        x8.i_2.l0(dialog, activity, new OptionsSheetSetup(activity));
    }
}
