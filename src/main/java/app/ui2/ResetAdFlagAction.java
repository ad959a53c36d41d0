/*
 * No-argument action that clears MainActivity.justCreated. ShowAppOpenAdAction installs it as the
 * app-open ad's dismiss callback.
 */
package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAdFlagAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity  activity;

    public ResetAdFlagAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.justCreated= false;
        return Unit.INSTANCE;
    }
}
