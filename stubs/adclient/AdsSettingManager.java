// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
// The stand-in initialises at once and without a network: initialize() reports completion to the
// registered listener.
package adclient;

import android.content.Context;
import android.os.RemoteException;

public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public AdClient client;
    public final Object configuration = new Object();

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    /** Creates the SDK client if there is none. */
    public void prepareClient(Context context) throws RemoteException {
        if (client == null) {
            client = new AdClient(context.getApplicationContext());
        }
    }

    /** Initialises the SDK; the registered listener hears of completion. */
    public void initialize(Context context) {
        if (client != null) {
            client.initialize();
        }
    }
}
