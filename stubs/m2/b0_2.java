// Stand-in for Play Billing internals (the consume call run on the client's executor, R8 name m2.b0_2).
// The stand-in store owns nothing, so every consume answers ITEM_NOT_OWNED.
package m2;

import android.os.Handler;
import android.os.Looper;

import k1.a_2;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

public final class b0_2 implements Callable<Object> {
    private final a_2 params;
    private final ConsumeResponseListener listener;

    public b0_2(c_2 client, a_2 params, ConsumeResponseListener listener, int kind) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        new Handler(Looper.getMainLooper()).post(() -> listener.c(v_2.l, params.j));
        return null;
    }
}
