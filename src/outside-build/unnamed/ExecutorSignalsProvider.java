package unnamed;

public final class ExecutorSignalsProvider implements SignalSource<BasicSignals> {
    public final ResultExecutor appInBackground;

    public ExecutorSignalsProvider(ResultExecutor executor) {
        this.appInBackground = executor;
    }

    @Override
    public final FutureResult<BasicSignals> provide() {
        // Each call submits the shared BasicSignalsCallable instance as a new task.
        return this.appInBackground.submit(BasicSignalsCallable.INSTANCE);
    }
}
