// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback, under the
// name the decompiled code uses): not served here.
package options;

import android.os.Handler;
import android.os.Looper;

public abstract class AdOptions {
    /**
     * What a shown full-screen ad reports once the user closes it: shown, then dismissed, posted to
     * the main thread as the SDK does.
     */
    public static void showAndDismiss(final AdOptions callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /**
     * Only shown and dismissed exist; the SDK's failed-to-show, impression and clicked callbacks
     * are absent.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
