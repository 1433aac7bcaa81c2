// Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): the error an
// ad load ends with. Here every load ends with it (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
