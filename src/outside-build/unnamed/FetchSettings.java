/*
 * Immutable fetch settings. The timeout comes from the Builder, which defaults it to a library
 * constant, and the minimum fetch interval is fixed at 60.
 */
package unnamed;

public class FetchSettings {
    public final long fetchTimeout;
    public final long minimumFetchInterval;

    public static class Builder {
        public long fetchTimeout = com.google.firebase.remoteconfig.internal.a.i;
    }

    public FetchSettings(Builder builder, FetchSettingsAccess access) {
        this.minimumFetchInterval = 60;
        this.fetchTimeout = builder.fetchTimeout;
    }
}
