/*
 * Returns, on each get, the value of the flag object that FlagsProvider.INSTANCE.get() yields.
 */
package unnamed;

public final class LongFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return FlagsProvider.INSTANCE.get().value();
    }
}
