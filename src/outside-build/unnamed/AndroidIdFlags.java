/*
 * Creates measurement flags from one flag store in a static block and exposes the delete-feature
 * flag, which defaults to true, through isDeleteFeatureEnabled.
 */
package unnamed;

/**
 * A set of flags that are associated with androidId.
 */
public final class AndroidIdFlags implements AndroidIdFlagSource {

    public static final FlagValue<Boolean> deleteFeatureFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagStoreUris.forPackage("com.google.android.gms.measurement"));
        deleteFeatureFlag = factory.createBoolean("measurement.androidId.delete_feature", true);
        factory.createBoolean("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean isDeleteFeatureEnabled() {
        return deleteFeatureFlag.get();
    }

}
