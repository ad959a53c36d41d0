// Stand-in for Play Billing (com.android.billingclient.api.ProductDetailsResponseListener): not served here.
package com.android.billingclient.api;

import java.util.List;

import m2.g_2;
import m2.h_2;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(g_2 billingResult, List<h_2> productDetailsList);
}
