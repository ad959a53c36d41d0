// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
// The mediation adapter provider (no adapters in the stand-in).
package com.google.android.gms.internal.ads;

public final class b20 {
    public b20() {
    }
}
