// Stand-in for Play Billing (com.android.billingclient.api.BillingClientStateListener): not served here.
package com.android.billingclient.api;

import m2.g_2;

public interface BillingClientStateListener {
    /** onBillingSetupFinished, R8 name a as the app calls it. */
    void a(g_2 billingResult);

    void onBillingServiceDisconnected();
}
