// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served on Maven
// Central): the request an ad load takes. Carries nothing; ads never fill.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        /**
         * Builds an empty request; the real builder also takes options such as keywords and a
         * content URL.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
