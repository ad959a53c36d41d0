// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback, under the
// name the decompiled code uses): not served here.
package options;

public abstract class AdOptions {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
