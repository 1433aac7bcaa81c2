/*
 * Holds two shared executors as static constants: a BackgroundExecutor built with argument 3, and
 * an InlineExecutor.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    @RecentlyNonNull
    public static final Executor BACKGROUND_EXECUTOR = new BackgroundExecutor(3);
    public static final Executor INLINE_EXECUTOR = new InlineExecutor();
}
