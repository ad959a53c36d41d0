/*
 * Snackbar callback that runs MainActivity's post-action handler each time the snackbar it is
 * attached to is shown.
 */
package app.ui2;

import com.google.android.material.snackbar.Snackbar;
import com.brarelix.tex.activities.MainActivity;

import app.utils.PostActionHandler;

public final class SnackbarCallback extends Snackbar.Callback {
    public final MainActivity  activity;

    public SnackbarCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShown(Snackbar obj) {
        Snackbar snackbar = (Snackbar) obj;
        ((PostActionHandler)activity.postActionHandler.getValue()).handle();
    }
}
