// Stand-in for Play Billing (com.android.billingclient.api.ConsumeResponseListener): not served here.
package com.android.billingclient.api;

import m2.g_2;

public interface ConsumeResponseListener {
    /** onConsumeResponse, R8 name c as the app calls it. */
    void c(g_2 billingResult, String purchaseToken);
}
