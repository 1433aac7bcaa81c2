/*
 * Generic add and remove contract, implemented by ListenerSupport.
 */
package unnamed;

/** Something listeners of type T can be added to and removed from. */
public interface ListenerHost<T> {
    void addListener(T listener);

    void removeListener(T listener);
}
