// Stand-in for Play Billing (com.android.billingclient.api.BillingFlowParams, R8 name m2.f_2 as the
// app calls it; a_2 is its Builder, b_2 its ProductDetailsParams): not served here.
// Field names a/b are the ones the inlined code sets.
package m2;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final List<b_2> productDetailsParamsList;

    f_2(List<b_2> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    /** BillingFlowParams.Builder */
    public static final class a_2 {
        public ArrayList<b_2> a;

        /** build(); the app's caller handles a JSONException from it (this stand-in never throws one). */
        public f_2 a() throws JSONException {
            if (a == null || a.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new f_2(a);
        }
    }

    /** BillingFlowParams.ProductDetailsParams */
    public static final class b_2 {
        public final h_2 productDetails;

        public b_2(a_2 builder) {
            // The offer token in builder.b is dropped; only the product details are kept.
            this.productDetails = builder.a;
        }

        /** ProductDetailsParams.Builder */
        public static final class a_2 {
            public h_2 a;
            public String b;
        }
    }
}
