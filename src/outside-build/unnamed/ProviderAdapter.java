/*
 * get forwards to provider, which must be a ProviderFactory or the cast throws; the ProviderModule
 * argument is not kept.
 */
package unnamed;

public final class ProviderAdapter implements ValueSupplier {
    public final InstanceProvider<ProviderTarget> provider;

    public ProviderAdapter(ProviderModule providerModule, InstanceProvider<ProviderTarget> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return ((ProviderFactory) provider).get();
    }
}
