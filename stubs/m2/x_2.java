// Stand-in for Play Billing internals (the purchases-updated broadcast receiver, R8 name m2.x_2). No
// store sends it anything; it reads no purchase from a broadcast.
package m2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class x_2 extends BroadcastReceiver {
    /** Registered once. */
    public boolean b;
    /** The manager holding this receiver. */
    public final y c;
    public final PurchasesUpdatedListener listener;

    public x_2(y manager, PurchasesUpdatedListener listener) {
        this.c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
