/*
 * Stateless ss5 implementation with no members, shared through one singleton INSTANCE.
 */
package unnamed;

public final class EmptyProvider implements ss5 {

    public static final EmptyProvider INSTANCE = new EmptyProvider();
}
