/*
 * A singleton ve3 whose zza_2 always returns null, so callers must handle a null di2.
 */
package unnamed;

public final class NullResultProvider implements ve3 {
    public static final NullResultProvider INSTANCE = new NullResultProvider();

    @Override
    public final di2 zza_2() {
        return null;
    }
}
