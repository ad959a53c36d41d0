/*
 * Reacts to the billing setup result. On success it starts two independent queries: one stores the
 * Remove Ads product details on InAppPurchases, and one restores an owned purchase. Their
 * callbacks may arrive in either order.
 */
package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.brarelix.tex.utils.play_core.purchases.InAppPurchases;

import java.util.Collections;
import java.util.List;

import m2.c_2;
import m2.g_2;
import m2.h_2;

/**
 * Setup result of InAppPurchases' billing client. Once connected it loads the Remove Ads product
 * and restores an owned Remove Ads purchase; a device without billing marks purchases as not
 * initialized.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final InAppPurchases purchases;

    public BillingConnectionListener(InAppPurchases purchases) {
        this.purchases = purchases;
    }

    /**
     * Called with the setup result; any code other than OK or BILLING_UNAVAILABLE leaves purchases
     * unchanged.
     */
    @Override
    public void a(g_2 billingResult) {
        int responseCode = billingResult.responseCode;
        if (responseCode == c_2.BillingResponseCode.OK) {
            // Read once, so both queries and their callbacks check the same product id.
            final String sku = purchases.getRemoveAdsSku();
            purchases.billingClient.queryProductDetailsAsync(Collections.singletonList(sku), c_2.ProductType.INAPP,
                    (result, productDetailsList) -> {
                        if (result.responseCode == c_2.BillingResponseCode.OK) {
                            for (h_2 details : productDetailsList) {
                                // Only the entry whose id matches is kept; if none matches,
                                // productDetails stays as it was.
                                if (sku.equals(details.getProductId())) {
                                    purchases.productDetails = details;
                                }
                            }
                        }
                    });
            purchases.billingClient.queryPurchasesAsync(c_2.ProductType.INAPP, (result, purchaseList) -> {
                if (result.responseCode == c_2.BillingResponseCode.OK) {
                    for (Purchase purchase : purchaseList) {
                        // Pending or other states do not count; only a completed purchase that
                        // includes the sku does.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(sku)) {
                            // This path only ever sets true; nothing here clears the flag.
                            purchases.setAdRemoved(true);
                        }
                    }
                }
            });
        } else if (responseCode == c_2.BillingResponseCode.BILLING_UNAVAILABLE) {
            purchases.initialized = false;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
