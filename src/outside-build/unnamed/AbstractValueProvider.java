/*
 * Keeps a read-only map of keys to ValueSource providers for subclasses that supply a map of key
 * to V2.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class AbstractValueProvider<K, V, V2> implements ValueSupplier<Map<K, V2>> {
    public final Map<K, ValueSource<V>> valueProviders;

    public AbstractValueProvider(Map<K, ValueSource<V>> valueProviders) {
        this.valueProviders = Collections.unmodifiableMap(valueProviders);
    }
}
