/*
 * Turns the callback-based acknowledgePurchase call into a suspending function by passing the
 * billing listener's result through a CompletableDeferred.
 */
package app.billing.purchases

import com.android.billingclient.api.AcknowledgePurchaseParams
import m2.g_2 as BillingResult
import com.brarelix.tex.utils.play_core.purchases.InAppPurchases
import kotlinx.coroutines.CompletableDeferred

suspend fun InAppPurchases.AcknowledgePurchaseCoroutine(params: AcknowledgePurchaseParams) {
    val deferred = CompletableDeferred<BillingResult>()
    billingClient.acknowledgePurchase(params) { billingResult ->
        deferred.complete(billingResult)
    }
    // Suspends the caller until the billing callback has fired.
    deferred.await()
}
