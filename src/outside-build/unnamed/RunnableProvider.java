/*
 * get returns source.value cast to Runnable, so a value of any other type throws
 * ClassCastException.
 */
package unnamed;

public final class RunnableProvider implements ValueSupplier {
    public final RunnableHolder source;

    public RunnableProvider(RunnableHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return (Runnable) this.source.value;
    }
}
