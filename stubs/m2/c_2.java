// Stand-in for Play Billing (com.android.billingclient.api.BillingClient and its BillingClientImpl,
// R8 name m2.c_2 as the app calls it): not served here. It never reaches a store: it is ready only
// when a test sets a = 2 and f, g non-null, its queries return nothing, and it never makes a
// purchase. The one-letter fields and methods are the names the app's inlined code uses (a() is
// isReady, b(activity, params) is launchBillingFlow).
package m2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class c_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    /** Play Billing library version sent to the store. */
    public final String b;
    /** Handler for results on the main thread. */
    private final Handler mainHandler;
    /** Holds the purchases-updated receiver. */
    public final y d;
    /** Application context. */
    public final Context e;
    /** The bound store service; null while not connected. */
    public volatile Object f;
    /** The service connection; null while not binding. */
    public volatile u_2 g;
    /** Background executor for store calls. */
    public ExecutorService r;

    public c_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.a = 0;
        this.b = "6.0.1";
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.e = context.getApplicationContext();
        this.d = new y(this.e, listener);
    }

    /** isReady */
    public boolean a() {
        return a == 2 && f != null && g != null;
    }

    /** Handler of the calling thread, or the main one. */
    public Handler c() {
        return Looper.myLooper() == null ? mainHandler : new Handler(Looper.myLooper());
    }

    /** The result when a call could not be submitted. */
    public g_2 e() {
        return (a == 0 || a == 3) ? v_2.j : v_2.h;
    }

    /** Submits a store call; runs onTimeout on handler if it is not done in time. */
    public Future<?> f(Callable<?> callable, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        if (r == null) {
            r = Executors.newSingleThreadExecutor();
        }
        try {
            final Future<?> future = r.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95d));
            return future;
        } catch (Exception exception) {
            return null;
        }
    }

    /** launchBillingFlow. Without a store there is no purchase screen: not ready gives SERVICE_DISCONNECTED, ready gives OK and no purchase. */
    public g_2 b(Activity activity, f_2 params) {
        if (!a()) {
            return v_2.j;
        }
        return v_2.i;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Answers at once on the calling thread with no empty-token check, while the library runs
        // the call on its executor and posts the result.
        listener.onAcknowledgePurchaseResponse(a() ? v_2.i : v_2.j);
    }

    public void queryProductDetailsAsync(List<String> productIds, String productType, ProductDetailsResponseListener listener) {
        // Takes a list and a type, not QueryProductDetailsParams, and answers at once with an
        // empty list even when ready.
        listener.onProductDetailsResponse(a() ? v_2.i : v_2.j, new ArrayList<>());
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        // Answers at once with an empty list, so no owned purchase is ever reported.
        listener.onQueryPurchasesResponse(a() ? v_2.i : v_2.j, new ArrayList<>());
    }

    /**
     * Holds only two of the library's response codes.
     */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }
}
