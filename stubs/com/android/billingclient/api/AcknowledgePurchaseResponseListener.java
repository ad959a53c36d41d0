// Stand-in for Play Billing (com.android.billingclient.api.AcknowledgePurchaseResponseListener): not served here.
package com.android.billingclient.api;

import m2.g_2;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(g_2 billingResult);
}
