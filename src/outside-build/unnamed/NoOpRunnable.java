/*
 * A Runnable whose run does nothing, so scheduling it has no effect beyond the scheduling itself.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable(pm3 owner, int i) {
    }

    @Override
    public final void run() {
    }
}
