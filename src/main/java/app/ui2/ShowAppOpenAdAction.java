/*
 * Lets MainActivity show the app-open ad through AppOpenAdHelper's shared static state: the
 * manager, its loaded ad and the one-shot onDismissCallback. When the ad counts as available, show
 * is tried. If nothing could be shown, any earlier dismiss callback is run and cleared. In both
 * cases the callback is then replaced by ResetAdFlagAction, so a later dismiss call clears
 * justCreated.
 */
package app.ui2;

import com.brarelix.aoa.AppOpenAdManager;
import com.brarelix.aoa.base.BaseAdManager;
import com.brarelix.tex.activities.MainActivity;

import ads.appopen.AppOpenAdHelper;
import appopen.AppOpenAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the app-open ad only when the manager exists and isAdAvailable() returns true. Returns that same
 * check.
 */
public final class ShowAppOpenAdAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final MainActivity  activity;

    public ShowAppOpenAdAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Boolean invoke() {
        AppOpenAdManager appOpenAdManager;
        boolean initialized = AppOpenAdHelper.appOpenAdManager!=null;
        if (initialized) {
            appOpenAdManager = AppOpenAdHelper.appOpenAdManager;
            if (appOpenAdManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdInstance");
                throw null;
            }
            initialized = appOpenAdManager.isAdAvailable();
        } else initialized=false;
        if (initialized) {
            MainActivity activityInstance = activity;
            Intrinsics.checkNotNullParameter(activityInstance, "activity");
            // Shows the loaded ad; without one, the pending dismiss callback runs instead
            boolean shown = false;
            if (AppOpenAdHelper.appOpenAdManager!=null) {
                BaseAdManager adManager = AppOpenAdHelper.appOpenAdManager;
                if (adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appOpenAdInstance");
                    throw null;
                }
                AppOpenAd adInstance = adManager.loadedAd;
                if (adInstance != null) {
                    adInstance.show(activityInstance);
                    shown = true;
                }
            }
            // Reached when an ad counts as available but loadedAd is null. The old callback runs
            // at most once, because the field is cleared right after it.
            if (!shown)  {
                Function0<Unit> function0 = AppOpenAdHelper.onDismissCallback;
                if (function0 != null)  {
                    function0.invoke();
                    AppOpenAdHelper.onDismissCallback = null;
                }
            }
            // This is set after the show attempt, so it replaces the callback whichever branch
            // ran.
            AppOpenAdHelper.onDismissCallback = new ResetAdFlagAction(activity);
        }
        // The result reflects isAdAvailable, not whether show was actually called.
        return initialized;
    }
}
