package app.ui2;

import android.content.Intent;

import com.brarelix.tex.activities.MainActivity;

import a9.k_2;

/**
 * Builds the intent only when run and hands it to permissionLauncher.
 */
public final class LaunchIntentAction extends l9.k_2 implements k9.a_2 {
    public final k9.a_2<Intent> launcher;
    public final MainActivity       activity;

    public LaunchIntentAction(MainActivity activity, IntentProvider intentProvider) {
        super(0);
        this.activity=activity;
        launcher=intentProvider;
    }

    @Override
    public final Object k() {
        // The provider is called on every run, so each launch gets a fresh intent.
        activity.permissionLauncher.a(launcher.k());
        return k_2.a;
    }
}
