// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd, under the
// name the decompiled code uses): not served here. load() loads at once; show() has no UI: it
// reports the ad shown and then dismissed on the main thread, as the SDK does after the user closes
// the ad.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import options.AdOptions;

public class FullScreenAd {
    private AdOptions fullScreenContentCallback;

    FullScreenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, LoadCallback loadCallback) {
        // Calls onAdLoaded at once on the calling thread, while the SDK loads over the network and
        // reports later.
        loadCallback.onAdLoaded(new FullScreenAd());
    }

    public void setFullScreenContentCallback(AdOptions callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        AdOptions.showAndDismiss(fullScreenContentCallback);
    }

    /** Stand-in for InterstitialAdLoadCallback. */
    public abstract static class LoadCallback {
        public void onAdLoaded(FullScreenAd ad) {
        }

        public void onAdFailedToLoad(ads.LoadAdError loadAdError) {
        }
    }
}
