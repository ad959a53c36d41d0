package app.ui2;

import com.brarelix.aoa.AppOpenAdManager;
import com.brarelix.aoa.base.BaseAdManager;
import com.brarelix.tex.activities.MainActivity;

import a9.k_2;
import ads.appopen.AppOpenAdHelper;
import l9.j_2;

/**
 * Shows the app-open ad only when the manager exists and k() returns true. Returns that same
 * check.
 */
public final class ShowAppOpenAdAction extends l9.k_2 implements k9.a_2 {
    public final MainActivity  activity;

    public ShowAppOpenAdAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object k() {
        AppOpenAdManager appOpenAdManager;
        // A null manager returns false and leaves the dismiss callback untouched.
        boolean initialized = AppOpenAdHelper.appOpenAdManager!=null;
        if (initialized) {
            appOpenAdManager = AppOpenAdHelper.appOpenAdManager;
            if (appOpenAdManager == null) {
                j_2.g("appOpenAdInstance");
                throw null;
            }
            initialized = appOpenAdManager.k();
        } else initialized=false;
        if (initialized) {
            MainActivity activityInstance = activity;
            j_2.e(activityInstance, "activity");
            // Shows the loaded ad; without one, the pending dismiss callback runs instead
            boolean shown = false;
            if (AppOpenAdHelper.appOpenAdManager!=null) {
                BaseAdManager adManager = AppOpenAdHelper.appOpenAdManager;
                if (adManager == null) {
                    j_2.g("appOpenAdInstance");
                    throw null;
                }
                e3.a_2 adInstance = adManager.v;
                if (adInstance != null) {
                    adInstance.f(activityInstance);
                    shown = true;
                }
            }
            // A pending callback runs now and is cleared. Otherwise it would wait for a dismissal
            // that never comes.
            if (!shown)  {
                k9.a_2<k_2> function0 = AppOpenAdHelper.onDismissCallback;
                if (function0 != null)  {
                    function0.k();
                    AppOpenAdHelper.onDismissCallback = null;
                }
            }
            // Overwrites any earlier callback, even right after an ad was shown.
            AppOpenAdHelper.onDismissCallback = new ResetAdFlagAction(activity);
        }
        return initialized;
    }
}
