// Stand-in for Google Mobile Ads (com.google.android.gms.ads.appopen.AppOpenAd): not served here.
// load() loads at once; show() has no UI: it reports the ad shown and then dismissed on the main
// thread, as the SDK does after the user closes the ad.
package appopen;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import options.AdOptions;

public class AppOpenAd {
    private AdOptions fullScreenContentCallback;

    AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        // Calls onAdLoaded at once on the calling thread, while the SDK loads over the network and
        // reports later.
        loadCallback.onAdLoaded(new AppOpenAd());
    }

    /** Immersive mode changes only how a real ad is drawn. */
    public void setImmersiveMode(boolean immersiveMode) {
    }

    /** Sets the paid-event listener to none (the call the decompiled code names e()). */
    public void e() {
    }

    public void setFullScreenContentCallback(AdOptions callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        AdOptions.showAndDismiss(fullScreenContentCallback);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdFailedToLoad(ads.LoadAdError loadAdError) {
        }
    }
}
