/*
 * No-argument action that sets MainActivity.justCreated to false and returns Unit, the same body
 * as ResetAdFlagAction.
 */
package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity  activity;

    public ResetFlagAction(MainActivity activity) {
        super(0);
        this.activity=activity;
    }

    @Override
    public final Unit invoke() {
        activity.justCreated= false;
        return Unit.INSTANCE;
    }
}
