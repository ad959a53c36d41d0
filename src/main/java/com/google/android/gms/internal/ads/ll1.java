package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state, so the single INSTANCE can be shared.
 */
public final class ll1 implements nj1 {
    public static final ll1 INSTANCE = new ll1();

    @Override // com.google.android.gms.internal.ads.nj1
    public final void c(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            // getJSONObject also throws when "sdk_env" is present but is not an object.
            json.getJSONObject("sdk_env").put("container_version", 12451000);
        } catch (JSONException e) {
            // A missing "sdk_env" object is left as it is.
        }
    }
}
