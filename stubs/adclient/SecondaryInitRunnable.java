// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
package adclient;

import android.content.Context;

/** The same initialisation as BackgroundInitRunnable, run from the SDK's second executor. */
public final class SecondaryInitRunnable extends BackgroundInitRunnable {
    public SecondaryInitRunnable(AdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
