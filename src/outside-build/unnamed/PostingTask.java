package unnamed;

/**
 * Wraps this task in a {@link Runnable} that can be submitted to the shared background executor.
 */
public abstract class PostingTask
{
    /**
     * Built once per instance, so every post call submits this same Runnable.
     */
    public final Runnable task = new TaskRunnable(this);

    public abstract void onExecute();

    /**
     * Submits {@link #task} to the shared background executor.
     *
     * @return  The pending result of the submitted task
     */
    public TaskFuture<?> post()
    {
        ListeningExecutor executor = SharedExecutors.BACKGROUND;
        Runnable runnable = this.task;
        // Assumes the shared executor is an AbstractListeningExecutor. Otherwise this throws
        // ClassCastException.
        return ((AbstractListeningExecutor) executor).submit(runnable);
    }
}
