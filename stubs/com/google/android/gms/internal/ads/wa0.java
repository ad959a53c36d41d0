// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
// The SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class wa0 {
    private wa0() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
