// Stand-in for Play Billing (com.android.billingclient.api.BillingResult, R8 name m2.g_2 as the app
// calls it): not served here. The field names are the ones the app reads.
package m2;

public final class g_2 {
    public final int responseCode;

    public g_2(int responseCode, String debugMessage) {
        // The debug message is not kept.
        this.responseCode = responseCode;
    }
}
