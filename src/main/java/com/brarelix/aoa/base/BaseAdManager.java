package com.brarelix.aoa.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.time.Instant;
import java.util.Date;
import java.util.Objects;

import admanager.AdManagerBase;
import ads.AdRequest;
import ads.LoadAdError;
import appopen.AppOpenAd;
import config.AdConfig;
import delay.DelayConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import options.AdOptions;

/**
 * BaseAdManager
 */
public abstract class BaseAdManager extends AdManagerBase implements LifecycleEventObserver {

    public boolean isShowingAd;
    public Function1<LoadAdError, Unit> adLoadListener;
    public boolean personalizedAds;
    public Function0<Unit> adDismissedAction;

    // Ad Loads
    public boolean isLoadingAd; // flag to help monitor if an ad is being loaded or not

    public boolean isPaused;
    public boolean hasShownAd;
    public volatile AppOpenAd loadedAd;

    public final Application application;
    public final AdConfig adConfig;

    public SharedPreferences sharedPreferences;

    public long retryDelayMillis;

    /** The loadCallback is the listener that's invoked when an ad finishes loading. */
    public final AdLoadCallback loadCallback;

    /** The adUnitId is the ad unit that will be used to request ads. */
    public String adUnitId;

    public DelayConfig frequencyCap;

    public AdRequest adRequest;

    public int loadAttempts;

    /**
     * Registers with the process lifecycle, so onStateChanged follows app-wide start and resume
     * rather than one activity's. Defaults: retry delay 1000 ms, frequency cap DelayConfig(1, 1),
     * one load attempt.
     */
    public BaseAdManager(Application application, AdConfig adConfig) {
        super(application);
        this.application = application;
        this.adConfig = adConfig;
        sharedPreferences = application.getSharedPreferences("appOpenAdsManager", Context.MODE_PRIVATE);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        retryDelayMillis = 1000L;
        loadCallback = new AdLoadCallback();
        adUnitId = "ex3detQ";
        frequencyCap = new DelayConfig(1, 1);
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = new AdRequest(builder);
        loadAttempts = 1;
    }

    /** Returns the current time in milliseconds. */
    public static long currentTimeMillis() {
        // Instant is only available from API 26 (O). Older devices use Date. Both give epoch
        // milliseconds.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? new Date().getTime()
                : Instant.now().toEpochMilli();
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        if (event == Lifecycle.Event.ON_START) {

            // delay should be saved only if it isn't set to DelayConfig.NONE
            if (!Objects.equals(frequencyCap, DelayConfig.NONE)) {
                // Only the first start is recorded. Later starts keep the stored timestamp, so the
                // cap counts from the first start, not the latest.
                if (sharedPreferences.getLong("savedDelay", 0L) == 0L) {
                    sharedPreferences.edit().putLong("savedDelay", currentTimeMillis()).apply();
                }
            }
        }

        // Resume handling is left to the subclass and runs on every ON_RESUME, whatever the cap.
        if (event == Lifecycle.Event.ON_RESUME) onResumeAd();
    }

    public abstract AdOptions getAdOptions();

    /** Checks if the frequencyCap amount of time has passed since the saved delay. */
    public final boolean isDelayElapsed() {
        long delayEpoch = sharedPreferences.getLong("savedDelay", 0L);
        // With the cap set to NONE, a missing timestamp (0) is not required. Otherwise a start
        // must have been recorded. Example: saved 10000, delay 5000, now 14000 gives false; now
        // 15000 gives true.
        if (Objects.equals(frequencyCap, DelayConfig.NONE)) {
            return currentTimeMillis() - delayEpoch >= frequencyCap.getDelayInMilliseconds();
        }
        return delayEpoch != 0L && currentTimeMillis() - delayEpoch >= frequencyCap.getDelayInMilliseconds();
    }

    /** Called whenever the app is resumed. */
    public abstract void onResumeAd();

    /**
     * The class that's used to handle when an ad finishes loading.
     */
    public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

        /**
         * Called when an app open ad has failed to load.
         */
        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // The loading flag is cleared before the listener runs, so the listener sees no load
            // in progress.
            isLoadingAd = false;
            Function1<LoadAdError, Unit> listener = adLoadListener;
            if (listener != null) {
                listener.invoke(loadAdError);
            }
        }

        /**
         * Called when an app open ad has loaded.
         */
        @Override
        public final void onAdLoaded(Object loaded) {
            AppOpenAd ad = (AppOpenAd) loaded;
            sharedPreferences.edit().putLong("lastTime", currentTimeMillis()).apply();

            ad.setImmersiveMode(personalizedAds);
            ad.e();
            ad.setFullScreenContentCallback(getAdOptions());

            // The ad is published before the show check, whether or not it is acted on below.
            loadedAd = ad;
            // Acts at most once per manager. The delay must have elapsed, and the foreground check
            // must exist and return true. A null check means no action.
            if (!hasShownAd && isDelayElapsed()) {
                Function0<Boolean> isAppInForeground = adConfig.isAppInForeground;
                if (isAppInForeground != null && isAppInForeground.invoke()) {
                    Function0<Unit> action = adDismissedAction;
                    if (action != null) {
                        action.invoke();
                    }
                    // Set even when adDismissedAction is null.
                    hasShownAd = true;
                }
            }

            // Cleared only after the show decision, so no second load looks idle while this one is
            // still being handled.
            isLoadingAd = false;
        }
    }
}
