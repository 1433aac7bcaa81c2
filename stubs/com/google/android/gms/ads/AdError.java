// Stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): an ad error,
// which the app only receives.
package com.google.android.gms.ads;

/**
 * Empty here, unlike the real AdError, which carries a code, a message and a domain.
 */
public class AdError {
}
