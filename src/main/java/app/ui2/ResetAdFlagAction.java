package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import a9.k_2;

/**
 * Installed as the app-open ad dismiss callback. It clears justCreated.
 */
public final class ResetAdFlagAction extends l9.k_2 implements k9.a_2 {
    public final MainActivity  activity;

    public ResetAdFlagAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object k() {
        activity.justCreated= false;
        return k_2.a;
    }
}
