/*
 * Setup hook passed to showSnackbar. It attaches a new SnackbarCallback to the given snackbar, so
 * the post-action handler runs when that snackbar appears.
 */
package app.ui2;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SnackbarSetupAction extends Lambda<Unit> implements Function1<Snackbar, Unit> {
    public final MainActivity  activity;

    public SnackbarSetupAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Snackbar obj) {
        BaseTransientBottomBar baseTransientBottomBar = (Snackbar) obj;
        Intrinsics.checkNotNullParameter(baseTransientBottomBar, "snackbar");
        SnackbarCallback callback = new SnackbarCallback(activity);
        // addCallback adds rather than replaces, so callbacks already on the snackbar still run.
        baseTransientBottomBar.addCallback(callback);
        return Unit.INSTANCE;
    }
}
