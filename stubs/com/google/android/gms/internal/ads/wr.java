// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
// The flag table.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class wr {
    public static final kr p8 = new kr(Boolean.FALSE);

    private wr() {
    }

    /** Loads the flags; the stand-in keeps the defaults. */
    public static void b(Context context) {
    }
}
