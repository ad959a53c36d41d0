// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): not served here.
package ads;

/**
 * Has none of the SDK's code, message or domain getters.
 */
public final class LoadAdError {
}
