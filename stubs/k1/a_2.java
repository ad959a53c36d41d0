// Stand-in for Play Billing (com.android.billingclient.api.ConsumeParams, R8 name k1.a_2 as the app
// calls it): not served here. j is the purchase token, set by the app.
package k1;

public final class a_2 {
    public String j;
}
