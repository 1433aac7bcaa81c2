/*
 * Holds one static SizedExecutor, constructed with 3, that every caller shares.
 */
package unnamed;

public final class ExecutorHolder2 {

    public static final SizedExecutor executor = new SizedExecutor(3);

}
