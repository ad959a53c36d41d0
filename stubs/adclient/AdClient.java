// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b20;

public final class AdClient {
    private InitializationListener listener;

    public AdClient(Context context) {
    }

    public void registerListener(InitializationListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void setAdapterProvider(b20 adapterProvider) throws RemoteException {
    }

    void initialize() {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
