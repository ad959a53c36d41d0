// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
// Flags choosing the initialisation thread (off: initialise on the calling thread).
package com.google.android.gms.internal.ads;

public final class gt {
    public static final kr a = new kr(Boolean.FALSE);
    public static final kr b = new kr(Boolean.FALSE);

    private gt() {
    }
}
