/*
 * Holds one shared PoolProvider, created with argument 2 when the class loads.
 */
package unnamed;

public final class ThreadPoolHolder {

    public static final PoolProvider POOL = new PoolProvider(2);
}
