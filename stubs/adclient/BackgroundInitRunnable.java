// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
package adclient;

import android.content.Context;

public class BackgroundInitRunnable implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public BackgroundInitRunnable(AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager.settingLock) {
            manager.initialize(context);
        }
    }
}
