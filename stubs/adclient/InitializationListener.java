// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
package adclient;

public final class InitializationListener {
    private final AdsSettingManager manager;

    public InitializationListener(AdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        synchronized (manager.initLock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
        }
    }
}
