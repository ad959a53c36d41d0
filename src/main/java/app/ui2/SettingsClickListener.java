/*
 * Click listener that starts the settings Intent supplied at construction, using the activity
 * given with it; the same Intent object is reused on every click.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.brarelix.tex.activities.MainActivity;

import app.main.MainActivity2;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Intent settingsIntent;

    public SettingsClickListener(Intent intent, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.settingsIntent = intent;
    }

    @Override
    public final void onClick(View view) {
        MainActivity2 mainActivity2 = this.activity;
        // Both fields are checked for null on each click before startActivity runs.
        Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
        Intent intent = this.settingsIntent;
        Intrinsics.checkNotNullParameter(intent, "$settingsIntent");
        mainActivity2.startActivity(intent);
    }
}
