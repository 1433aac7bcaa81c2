/*
 * Shared callback that reports a count of 0 and does nothing on completion.
 */
package unnamed;

public final class NoOpCallback implements CountedCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void onComplete() {
    }
}
