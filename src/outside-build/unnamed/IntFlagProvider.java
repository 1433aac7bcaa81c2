/*
 * Supplies the current integer flag from the shared flag source, boxed as an Object.
 */
package unnamed;

public final class IntFlagProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IntFlagProvider();

    @Override
    public final Object getFlagValue() {
        Flag<Long> flag = FlagRegistry.LONG_FLAG;
        // The value is cast to int before boxing.
        return (int) FlagSource.INSTANCE.get().getIntFlag();
    }
}
