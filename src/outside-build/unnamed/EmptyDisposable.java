/*
 * Queue that is always empty: poll returns null, isEmpty is true, clear and dispose do nothing,
 * and offer throws. requestFusion keeps only bit 2 of the request, so 3 gives 2 and 1 gives 0.
 */
package unnamed;

public enum EmptyDisposable implements FusedQueue<Object> {
    INSTANCE,
    NEVER;

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public int requestFusion(int modeLabel) {
        return modeLabel & 2;
    }
}
