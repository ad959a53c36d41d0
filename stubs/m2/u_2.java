// Stand-in for Play Billing internals (the store service connection, R8 name m2.u_2).
package m2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

public final class u_2 implements ServiceConnection {
    /** Lock for b and c. */
    public final Object a = new Object();
    /** Set once the connection is given up. */
    public boolean b;
    /** The setup listener; null once given up. */
    public BillingClientStateListener c;
    private final c_2 client;

    public u_2(c_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        BillingClientStateListener listener;
        synchronized (a) {
            listener = b ? null : c;
        }
        // Marks the client connected and reports OK at once, with none of the library's support
        // check on the service.
        client.f = service;
        client.a = 2;
        if (listener != null) {
            listener.a(v_2.i);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BillingClientStateListener listener;
        synchronized (a) {
            listener = b ? null : c;
        }
        client.f = null;
        client.a = 0;
        if (listener != null) {
            listener.onBillingServiceDisconnected();
        }
    }
}
