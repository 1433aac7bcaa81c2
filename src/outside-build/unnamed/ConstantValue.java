/*
 * Hands back the same value, fixed at construction, on every get call.
 */
package unnamed;

public final class ConstantValue<T> implements ValueSource {
    public final T value;

    public ConstantValue(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }
}
