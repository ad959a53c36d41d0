/*
 * Drives the app-open ad over the base manager's shared state. loadAppOpenAd fetches an ad, and
 * onResumeAd shows it on later resumes when one is available and allowed. The ad options clear it
 * on dismissal and fetch the next.
 */
package com.brarelix.aoa;

import android.app.Activity;
import android.app.Application;

import com.brarelix.aoa.base.BaseAdManager;

import appopen.AppOpenAd;
import config.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import options.AdOptions;

/**
 * Loads and shows the app-open ad. A shown ad is dropped when dismissed and the next one is
 * loaded; adDismissListener hears of each dismissal.
 */
public final class AppOpenAdManager extends BaseAdManager {

    /** Called after a shown ad is dismissed. */
    public Function0<Unit> adDismissListener;

    /** The first resume is the cold start, whose ad the app shows itself. */
    private boolean hasResumed;

    public AppOpenAdManager(Application application, AdConfig adConfig) {
        super(application, adConfig);
        // The cold-start action shows the loaded ad on the activity in front.
        adDismissedAction = () -> {
            showAd();
            return Unit.INSTANCE;
        };
    }

    /** True when an ad is loaded, none is showing and the frequency cap has passed. */
    public boolean isAdAvailable() {
        return !isShowingAd && loadedAd != null && isDelayElapsed();
    }

    /** Loads an ad unless one is loaded or loading. */
    public void loadAppOpenAd() {
        if (isLoadingAd || loadedAd != null) {
            return;
        }
        // Set before the load starts, so calls made while it runs return at the guard.
        isLoadingAd = true;
        AppOpenAd.load(application, adUnitId, adRequest, loadCallback);
    }

    @Override
    public AdOptions getAdOptions() {
        return new AdOptions() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before the listener runs and before reloading, so the listener sees no
                // ad and the reload guard passes.
                loadedAd = null;
                isShowingAd = false;
                Function0<Unit> listener = adDismissListener;
                if (listener != null) {
                    listener.invoke();
                }
                loadAppOpenAd();
            }
        };
    }

    @Override
    public void onResumeAd() {
        if (!hasResumed) {
            hasResumed = true;
        } else {
            Function0<Boolean> showOnCondition = adConfig.showOnCondition;
            // The condition is asked only when an ad is available, so AppOpenAdHelper's one-resume
            // skip is not used up while no ad is loaded. A null condition never shows an ad.
            if (isAdAvailable() && showOnCondition != null && showOnCondition.invoke()) {
                showAd();
                // Returns without loading, because the next load follows the dismissal.
                return;
            }
        }
        loadAppOpenAd();
    }

    private void showAd() {
        AppOpenAd ad = loadedAd;
        Activity activity = currentActivity;
        if (ad != null && activity != null) {
            ad.show(activity);
        }
    }
}
