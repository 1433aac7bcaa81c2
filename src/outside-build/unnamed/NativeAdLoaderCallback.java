/*
 * Routes the outcome of a native ad load: success applies the request options to the loader state,
 * notifies the listener, queues a task on the callback executor and records a success metric,
 * while failure maps the throwable to an error, dispatches it as an event, queues a task carrying
 * it, reports it and notifies the listener.
 */
package unnamed;

public final class NativeAdLoaderCallback implements AdLoaderCallback {
  public final AdListenerWrapper callback;
  public final AdStatsTracker statsTracker;
  public final AdContext context;
  public final AdLoadingSession session;

  public NativeAdLoaderCallback(AdLoadingSession session, AdListenerWrapper callback,
      AdStatsTracker statsTracker, AdContext context) {
    this.session = session;
    this.callback = callback;
    this.statsTracker = statsTracker;
    this.context = context;
  }

  @Override
  public final void onSuccess(Object result) {
    NativeAdResult nativeAdResult = (NativeAdResult) result;
    // Unlike onFailure, the whole success sequence runs while holding the session's monitor.
    synchronized (this.session) {
      nativeAdResult.loader.state.update(this.session.request.options);
      this.callback.onLoaded(nativeAdResult);
      this.session.executors.callbackExecutor().execute(new LoadRunnable(this));
      // A null tracker skips metrics, and the load itself still completes.
      if (statsTracker != null) {
          Metrics metrics = session.metrics;
          statsTracker.setSourceLabel(nativeAdResult.source.label);
          statsTracker.setResponseDetails(nativeAdResult.response.details);
          statsTracker.setSuccess(true);
          metrics.record(statsTracker.build());
      }
    }
  }

  @Override
  public final void onFailure(Throwable th) {
    // The throwable is mapped using the error source from the context's configuration.
    ResponseInfo error = ErrorMapper.fromThrowable(th, this.context.getConfig().errorSource);
    this.context.getEventSink().dispatch(new ErrorEvent(error, 0));
    this.session.executors.callbackExecutor().execute(new LoaderTask(this, error));
    ErrorLogger.report(error.versionCode, th, "NativeAdLoader.onFailure");
    this.callback.onFailed();
    if (statsTracker != null) {
        Metrics metrics = session.metrics;
        statsTracker.setError(error);
        statsTracker.setSuccess(false);
        metrics.record(statsTracker.build());
    }
  }
}
