/*
 * Singleton supplier whose get forwards to one SafeSuppliers.wrap result, built per instance
 * around a ServiceFactory.
 */
package unnamed;

public final class ServiceSupplier implements SafeSupplier {
    public final SafeSupplier<ServiceImpl> supplier = SafeSuppliers.wrap(
            new com.google.android.gms.internal.measurement.l<>(new ServiceFactory()));

    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    @Override
    public final Object get() {
        return supplier.get();
    }
}
