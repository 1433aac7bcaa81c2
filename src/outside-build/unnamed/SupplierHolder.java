/*
 * Single shared instance whose get returns FlagValues from an AndroidIdFlags factory; the factory
 * is wrapped in a delegate and passed through SupplierUtils.memoize, all once, in the constructor.
 */
package unnamed;

public final class SupplierHolder implements ValueProvider {
    public static final SupplierHolder INSTANCE = new SupplierHolder();
    public final ValueProvider<FlagValues> supplier;

    public SupplierHolder() {
        AndroidIdFlags factory = new AndroidIdFlags();
        com.google.android.gms.internal.measurement.l delegate = new com.google.android.gms.internal.measurement.l<>(factory);
        this.supplier = SupplierUtils.memoize(delegate);
    }

    @Override
    public final Object get() {
        return (FlagValues) this.supplier.get();
    }
}
