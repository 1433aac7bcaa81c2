/*
 * Holds one static, mutable callback whose type is an empty marker interface.
 */
package unnamed;

@Deprecated
public class LegacyRegistry {

    public interface Callback {

    }

    public static Callback callback;
}
