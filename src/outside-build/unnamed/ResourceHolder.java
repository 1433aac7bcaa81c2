package unnamed;

/**
 * A holder that provides access to a value of type Z.
 *
 * @param <Z> The type of the contained resource
 */
public interface ResourceHolder<Z> {
    /**
     * Returns the class of the resource contained within this holder.
     */
    Class<Z> getElementClass();

    /**
     * Returns the contained resource.
     */
    Z get();

    int getCount();

    void release();
}
