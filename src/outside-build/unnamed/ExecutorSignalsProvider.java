/*
 * Supplies basic signals by submitting the shared BasicSignalsCallable to the given ResultExecutor
 * and returning that future result.
 */
package unnamed;

public final class ExecutorSignalsProvider implements SignalSource<BasicSignals> {
    public final ResultExecutor executor;

    public ExecutorSignalsProvider(ResultExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final FutureResult<BasicSignals> provide() {
        return this.executor.submit(BasicSignalsCallable.INSTANCE);
    }
}
