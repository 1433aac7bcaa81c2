/*
 * Adapts a callable that produces a future into a TaskRunner step that feeds a settable future.
 * call() asks the callable for a future and rejects a null one with a descriptive message. set()
 * hands the resulting future to the target's setResultFuture, and setException() fails the target.
 * isDone() reports the target's state, while pendingToString() describes the callable.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcpa;

import java.util.Objects;

public final class AsyncCallableTask extends TaskRunner {
    public final SettableResultFuture future;
    public final FutureCallable callable;

    public AsyncCallableTask(SettableResultFuture future, FutureCallable callable) {
        this.future = future;
        Objects.requireNonNull(callable);
        this.callable = callable;
    }

    @Override
    public final Object call() throws zzcpa {
        ResultFuture result = this.callable.createAdFuture();
        Checks.checkNotNull(result, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", this.callable);
        return result;
    }

    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public final void setException(Throwable throwable) {
        this.future.setFailure(throwable);
    }

    @Override
    public final void set(Object value) {
        ResultFuture result = (ResultFuture) value;
        this.future.setResultFuture(result);
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }
}
