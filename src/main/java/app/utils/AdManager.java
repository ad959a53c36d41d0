/*
 * Keeps one interstitial in a static field. initialize loads it, and its dismiss callback drops
 * it, runs any waiting pendingAction and loads a replacement.
 */
package app.utils;

import android.content.Context;

import ads.AdRequest;
import interstitial.FullScreenAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import options.AdOptions;

/**
 * The app's interstitial ad. While one is loaded, gated actions wait in pendingAction and run when
 * the ad is dismissed; a dismissed ad is replaced by a newly loaded one.
 */
public final class AdManager {
    public static Function0<Unit> pendingAction;
    public static FullScreenAd wallpaperAdController;

    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private AdManager() {
    }

    /** Loads the interstitial unless one is loaded. */
    public static void initialize(Context context) {
        if (wallpaperAdController != null) {
            return;
        }
        // The application context outlives any activity, so the callbacks and the reload hold no
        // activity.
        final Context appContext = context.getApplicationContext();
        FullScreenAd.load(appContext, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new FullScreenAd.LoadCallback() {
            @Override
            public void onAdLoaded(FullScreenAd ad) {
                ad.setFullScreenContentCallback(new AdOptions() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A shown ad cannot show again. It is dropped before the action runs, so
                        // an action that clears ads (a purchase) is not undone by the reload.
                        boolean stillCurrent = wallpaperAdController == ad;
                        // If a newer ad has already replaced this one, that ad is neither cleared
                        // nor reloaded; only the action runs.
                        if (stillCurrent) {
                            wallpaperAdController = null;
                        }
                        Function0<Unit> action = pendingAction;
                        // Cleared before invoking, so an action that queues a new pendingAction
                        // keeps it for the next dismissal.
                        pendingAction = null;
                        if (action != null) {
                            action.invoke();
                        }
                        if (stillCurrent) {
                            initialize(appContext);
                        }
                    }
                });
                // Published only after its callback is set, so any shown ad reports its dismissal.
                wallpaperAdController = ad;
            }

            @Override
            public void onAdFailedToLoad(ads.LoadAdError loadAdError) {
                // The field is left null; initialize loads again when it is called.
                wallpaperAdController = null;
            }
        });
    }
}
