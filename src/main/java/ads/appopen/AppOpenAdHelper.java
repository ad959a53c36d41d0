/*
 * Builds the single app-open ad manager and wires the shared static flags into it. A condition
 * decides each resume-time show, and a dismiss listener clears isShowingAd and runs the one-shot
 * callback.
 */
package ads.appopen;

import android.app.Application;

import com.brarelix.aoa.AppOpenAdManager;

import config.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's one app-open ad manager and its flags. showAdAllowed is cleared while another screen
 * or ad is on its way (an interstitial, the billing flow); isShowingAd is set while an app-open ad
 * shows or must be treated as shown. A resumed app shows an ad only when allowed and none is
 * showing; a cleared showAdAllowed skips one resume and is set again. onDismissCallback runs once after the next dismissal.
 */
public final class AppOpenAdHelper {
    public static AppOpenAdManager appOpenAdManager;
    public static boolean isShowingAd;
    public static boolean showAdAllowed = true;
    public static Function0<Unit> onDismissCallback;

    private AppOpenAdHelper() {
    }

    /** Creates the manager once and starts loading. */
    public static void loadAppOpenAd(Application application) {
        // A second call returns here, so the flags and the listener stay bound to one manager.
        if (appOpenAdManager != null) {
            return;
        }
        // No cold-start show here: MainActivity's countdown shows the first ad.
        AppOpenAdManager manager = new AppOpenAdManager(application, new AdConfig(null, () -> {
            // A cleared showAdAllowed skips this one resume only.
            if (!showAdAllowed) {
                // Trace: with showAdAllowed false, a resume returns false and sets it back to
                // true, and the next resume returns true if no ad is showing.
                showAdAllowed = true;
                return false;
            }
            return !isShowingAd;
        }));
        manager.adDismissListener = () -> {
            isShowingAd = false;
            // The callback is read and cleared before it runs, so a callback it installs for the
            // next dismissal survives.
            Function0<Unit> callback = onDismissCallback;
            if (callback != null) {
                onDismissCallback = null;
                callback.invoke();
            }
            return Unit.INSTANCE;
        };
        appOpenAdManager = manager;
        manager.loadAppOpenAd();
    }
}
