// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
// A flag with its default value.
package com.google.android.gms.internal.ads;

public final class kr {
    private final Object defaultValue;

    public kr(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object d() {
        return defaultValue;
    }
}
