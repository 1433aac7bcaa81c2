// Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): callbacks of a
// full-screen ad. Never called here, since no ad ever loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
