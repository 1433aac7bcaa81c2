/*
 * Supplies the current long flag from the shared flag source, boxed as an Object.
 */
package unnamed;

public final class LongFlagProvider implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new LongFlagProvider();

    @Override
    public final Object getFlagValue() {
        Flag<Long> flag = FlagRegistry.LONG_FLAG;
        return FlagSource.INSTANCE.get().getLongFlag();
    }
}
