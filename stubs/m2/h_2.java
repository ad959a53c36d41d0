// Stand-in for Play Billing (com.android.billingclient.api.ProductDetails, R8 name m2.h_2 as the app
// calls it; a() is getOneTimePurchaseOfferDetails, a_2 that offer): not served here. The stand-in
// client never returns one; field names a/b are the ones the inlined code reads.
package m2;

public final class h_2 {
    private final String productId;
    private final a_2 oneTimePurchaseOfferDetails;

    /**
     * Holds only an id and one offer; the library's title, name, description and product type are
     * absent.
     */
    public h_2(String productId, a_2 oneTimePurchaseOfferDetails) {
        this.productId = productId;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    /** getOneTimePurchaseOfferDetails */
    public a_2 a() {
        return oneTimePurchaseOfferDetails;
    }

    /** ProductDetails.OneTimePurchaseOfferDetails */
    public static final class a_2 {
        /** The formatted price, e.g. "1.99". */
        public final String a;
        /** The offer token. */
        public final String b;

        public a_2(String formattedPrice, String offerToken) {
            this.a = formattedPrice;
            this.b = offerToken;
        }
    }
}
