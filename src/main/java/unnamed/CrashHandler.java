/*
 * Wraps the thread's existing uncaught-exception handler so the call notification is cleared
 * before the crash goes on as usual.
 */
package unnamed;

/**
 * Removes the call notification when the main thread dies, then hands the exception to the
 * handler that was there before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final CallNotifier notifier;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(CallNotifier notifier) {
        this.notifier = notifier;
        // Captured at construction, so the object must be built on the thread it guards and before
        // it is installed there, or it would capture itself.
        this.previous = Thread.currentThread().getUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            notifier.cancelNotification();
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
