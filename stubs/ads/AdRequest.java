// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): not served here.
package ads;

public class AdRequest {
    /**
     * Keeps nothing from the builder.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
