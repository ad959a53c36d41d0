// Stand-in for Play Billing internals (the consume timeout callback, R8 name m2.c0_2).
package m2;

import k1.a_2;
import com.android.billingclient.api.ConsumeResponseListener;

public final class c0_2 implements Runnable {
    private final ConsumeResponseListener listener;
    private final a_2 params;

    public c0_2(ConsumeResponseListener listener, int kind, a_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.c(v_2.k, params.j);
    }
}
