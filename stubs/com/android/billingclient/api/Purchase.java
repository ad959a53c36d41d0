// Stand-in for Play Billing (com.android.billingclient.api.Purchase): not served here. A purchase
// exists only when a test builds one from its JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final JSONObject parsedJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        // The signature is dropped, and the library's getSignature, getOriginalJson and getOrderId
        // are absent.
        this.parsedJson = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = parsedJson.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (parsedJson.has("productId")) {
            products.add(parsedJson.optString("productId"));
        }
        return products;
    }

    /** 1 = PURCHASED, 2 = pending (purchaseState 4 in the JSON). */
    public int getPurchaseState() {
        return parsedJson.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }

    public boolean isAcknowledged() {
        return parsedJson.optBoolean("acknowledged", true);
    }

    /**
     * Only PURCHASED; the library also defines PENDING and UNSPECIFIED_STATE.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
