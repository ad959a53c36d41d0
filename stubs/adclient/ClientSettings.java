// Stand-in for Google Mobile Ads (the SDK initialisation that MobileAdsInitializer inlines): not served here.
package adclient;

import com.google.android.gms.internal.ads.kr;

public final class ClientSettings {
    public static final ClientSettings INSTANCE = new ClientSettings();

    public final Flags flags = new Flags();

    private ClientSettings() {
    }

    /** Flag values; without a server, each flag has its default. */
    public static final class Flags {
        public Object get(kr flag) {
            return flag.d();
        }
    }
}
