/*
 * Supplies ValueModule.value through both get and the typed provide. The field is read on every
 * call, and NullPointerException with the quoted message is thrown when it is null.
 */
package unnamed;

import java.util.Objects;

public final class ProvidesFactory implements ValueSupplier {
    public final ValueModule module;

    public ProvidesFactory(ValueModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ProvidedValue value = this.module.value;
        Objects.requireNonNull(value,
                "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public final ProvidedValue provide() {
        ProvidedValue value = this.module.value;
        Objects.requireNonNull(value,
                "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
