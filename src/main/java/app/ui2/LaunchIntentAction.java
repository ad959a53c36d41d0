/*
 * Deferred action that asks its intent factory for an Intent only when invoked, then hands that
 * Intent to MainActivity's permissionLauncher.
 */
package app.ui2;

import android.content.Intent;

import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchIntentAction extends Lambda implements Function0 {
    /**
     * The HistoryIntentFactory given to the constructor is held through its Function0<Intent>
     * type.
     */
    public final Function0<Intent> launcher;
    public final MainActivity       activity;

    public LaunchIntentAction(MainActivity activity, HistoryIntentFactory intentProvider) {
        super(0);
        this.activity=activity;
        launcher=intentProvider;
    }

    @Override
    public final Object invoke() {
        activity.permissionLauncher.launch(launcher.invoke());
        return Unit.INSTANCE;
    }
}
