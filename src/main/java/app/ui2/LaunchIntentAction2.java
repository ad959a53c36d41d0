/*
 * Deferred launch of a prepared Intent through the activity's permissionLauncher;
 * EditorOptionsHandler either invokes it at once or stores it in AdManager.pendingAction to run
 * later.
 */
package app.ui2;

import android.content.Intent;

import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchIntentAction2 extends Lambda implements Function0 {
    public final MainActivity activity;
    public final Intent intent;

    public LaunchIntentAction2(Intent intent, MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        this.activity.permissionLauncher.launch(this.intent);
        return Unit.INSTANCE;
    }
}
