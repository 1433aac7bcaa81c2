/*
 * Supplies a new ValueBinding on each get, pairing a fresh value from the wrapped provider with
 * SharedValues.defaultValue; the module argument is not stored.
 */
package unnamed;

public final class ProviderFactory2
    implements ValueSupplier<ValueBinding> {

    public final InstanceProvider<ProvidedItem> provider;
    public final int kind;


    public ProviderFactory2(ProviderModule module, InstanceProvider<ProvidedItem> provider, int kind) {
        this.kind = kind;
        // The kind picks a switch branch in the constructor and in get, and every branch, for kind
        // 1 or any other value, does the same work.
        switch (kind) {
            default:
                this.provider = provider;
                break;
            case 1:
                this.provider = provider;
        }
    }


    @Override
    public final ValueBinding get() {
        switch (kind) {
            default:
                return new ValueBinding(
                    provider.get(),
                    SharedValues.defaultValue
                );
            case 1:
                return new ValueBinding(
                    provider.get(),
                    SharedValues.defaultValue
                );
        }
    }

}
