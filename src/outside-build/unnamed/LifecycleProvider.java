package unnamed;

/**
 * This interface exposes the capability of obtaining a lifecycle object.
 */
public interface LifecycleProvider {

    /**
     * Exposes the lifecycle associated with this provider.
     *
     * @return the lifecycle of this provider.
     */
    androidx.lifecycle.d getLifecycle();

}
