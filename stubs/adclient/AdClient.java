// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b20;

public final class AdClient {
    public final Context context;
    private InitializationListener listener;
    private b20 adapterProvider;

    public AdClient(Context context) {
        this.context = context;
    }

    public void registerListener(InitializationListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void setAdapterProvider(b20 adapterProvider) throws RemoteException {
        this.adapterProvider = adapterProvider;
    }

    void initialize() {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
