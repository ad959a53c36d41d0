/*
 * Function0 adapter whose invoke casts the CallableReference receiver to MainActivity on each
 * call, so that receiver must be a MainActivity; the call returns Unit.
 */
package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import app.functions.Function0;
import app.lang.Unit;
import app.params.CallableReference;

/* Bound reference to the activity's setTexEditorAlpha(false). */
public final class AdsVisibilityAction extends CallableReference implements Function0 {
    public AdsVisibilityAction(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = (MainActivity) this.receiver;
        int i = MainActivity.REQUEST_CODE;
        mainActivity.setTexEditorAlpha(false);
        return Unit.INSTANCE;
    }
}
