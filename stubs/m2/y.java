// Stand-in for Play Billing internals (the broadcast manager of the purchases-updated receiver, R8 name m2.y).
package m2;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class y {
    /** Context the receiver is registered on. */
    public final Context k;
    /** The receiver. */
    public final x_2 l;

    public y(Context context, PurchasesUpdatedListener listener) {
        this.k = context;
        this.l = new x_2(this, listener);
    }

    /** Unregisters the receiver if it was registered. */
    public void c() {
        if (l.b) {
            k.unregisterReceiver(l);
            l.b = false;
        }
    }
}
