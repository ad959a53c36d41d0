package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import a9.k_2;

/**
 * Same effect as ResetAdFlagAction: it clears MainActivity.justCreated.
 */
public final class ResetFlagAction extends l9.k_2 implements k9.a_2 {
    public final MainActivity  activity;

    public ResetFlagAction(MainActivity activity) {
        super(0);
        this.activity=activity;
    }

    @Override
    public final Object k() {
        activity.justCreated= false;
        return k_2.a;
    }
}
