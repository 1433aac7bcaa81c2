package unnamed;

/**
 * Provides several service flags, which configure specific service state.
 */
public interface FeatureFlagSource {

    /**
     * Returns whether the feature flag is set.
     */
    boolean isFeatureEnabled();

    /**
     * Returns whether feature has been initialized.
     */
    boolean isInitialized();

    /**
     * Returns whether feature is enabled or not.
     */
    boolean isEnabled();

}
