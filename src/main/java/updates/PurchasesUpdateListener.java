/*
 * Keeps no state of its own; every read and write goes through the InAppPurchases it was given.
 * That object's SKU picks the purchases, its flag and listener take the result, and its
 * baseActivity owns the acknowledgement coroutine.
 */
package updates;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.brarelix.tex.utils.play_core.purchases.InAppPurchases;

import java.util.List;

import m2.c_2;
import m2.g_2;

import app.billing.purchases.AcknowledgePurchaseCoroutineKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Purchases reported by the billing client. A purchased Remove Ads marks ads removed, is passed to
 * InAppPurchases.purchaseListener, and is acknowledged if it is not yet.
 */
public final class PurchasesUpdateListener implements PurchasesUpdatedListener {
    public final InAppPurchases purchases;

    public PurchasesUpdateListener(InAppPurchases purchases) {
        this.purchases = purchases;
    }

    @Override
    public void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchaseList) {
        // A response code other than OK, or a null list, ends the call with nothing changed. An
        // empty list does the same by skipping the loop.
        if (billingResult.responseCode != c_2.BillingResponseCode.OK || purchaseList == null) {
            return;
        }
        String sku = purchases.getRemoveAdsSku();
        for (Purchase purchase : purchaseList) {
            // Pending purchases and purchases for other products are passed over. A purchase can
            // list several products, so membership is checked with contains.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || !purchase.getProducts().contains(sku)) {
                continue;
            }
            // The flag is set before the listener runs, so the listener already sees ads removed.
            // Several matching purchases in one batch set it, and call the listener, once each.
            purchases.setAdRemoved(true);
            Function1<? super Purchase, Unit> listener = purchases.purchaseListener;
            if (listener != null) {
                listener.invoke(purchase);
            }
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                // lifecycleScope cancels the coroutine when baseActivity is destroyed, so an
                // acknowledgement still running at that point stops with it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(purchases.baseActivity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> AcknowledgePurchaseCoroutineKt
                                .AcknowledgePurchaseCoroutine(purchases, params, (Continuation<? super Unit>) continuation));
            }
        }
    }
}
