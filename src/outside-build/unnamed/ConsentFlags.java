/*
 * Registers several consent-related measurement flags with one flag store in a static block, and
 * keeps only the storage consent support version, which defaults to 203590, for later reads.
 */
package unnamed;

/**
 * A set of flags that are associated with consent.
 */
public final class ConsentFlags implements ConsentFlagSource {

    public static final FlagValue<Long> storageConsentSupportVersion;

    static {
        FlagFactory a = new FlagFactory(FlagStoreUris.forPackage("com.google.android.gms.measurement"));
        a.createBoolean("measurement.client.consent_state_v1", true);
        a.createBoolean("measurement.client.3p_consent_state_v1", true);
        a.createBoolean("measurement.service.consent_state_v1_W36", true);
        a.createLong("measurement.id.service.consent_state_v1_W36", 0L);
        storageConsentSupportVersion = a.createLong(
                "measurement.service.storage_consent_support_version", 203590L);
    }

    @Override
    public final long getStorageConsentSupportVersion() {
        // Unboxes the Long read from the flag, so a null flag value would throw
        // NullPointerException here.
        return storageConsentSupportVersion.get();
    }

}
