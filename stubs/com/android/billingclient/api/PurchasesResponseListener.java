// Stand-in for Play Billing (com.android.billingclient.api.PurchasesResponseListener): not served here.
package com.android.billingclient.api;

import java.util.List;

import m2.g_2;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(g_2 billingResult, List<Purchase> purchases);
}
