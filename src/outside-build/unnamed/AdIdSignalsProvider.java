/*
 * Provides Ad ID signals as a future result, controlled by the shared flag registry. When the
 * enabled flag is on, a settable result is created and a background fetch task is started for it,
 * but only if the device check passes. That result is then chained through helpers on c1, together
 * with AdIdSignalsMapper on the executor, the timeout flag in milliseconds with the scheduler, and
 * an AdIdFallback registered for Throwable. When the flag is off, a d1 built with an exception is
 * returned instead.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdSignalsProvider implements SignalSource<AdIdSignals> {
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final AdIdFetcher fetcher;
    public final Context appContext;

    public AdIdSignalsProvider(AdIdFetcher fetcher, Context context, ScheduledExecutorService scheduledExecutorService, Executor executor, int i) {
        this.fetcher = fetcher;
        this.appContext = context;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
    }

    @Override
    public final FutureResult<AdIdSignals> provide() {
        // Both flags are read from the registry on every call, so changes to them apply to the
        // next request.
        if (((Boolean) FlagRegistry.INSTANCE.flags.get(AdsFlags.AD_ID_SIGNALS_ENABLED)).booleanValue()) {
            AdIdFetcher fetcher = this.fetcher;
            Context context = this.appContext;
            Objects.requireNonNull(fetcher);
            SettableResult settableResult = new SettableResult();
            DeviceChecks deviceChecks = ClientSingletons.INSTANCE.deviceChecks;
            // If the check fails, no task is started and settableResult is not set anywhere in
            // this method.
            if (DeviceChecks.isSupported(context)) {
                ((BackgroundExecutor) AdExecutors.BACKGROUND).execute(new AdIdFetchTask(context, settableResult));
            }
            return com.google.android.gms.internal.ads.c1.d((ChainableResult) com.google.android.gms.internal.ads.c1.k(com.google.android.gms.internal.ads.c1.i(ChainableResult.wrap(settableResult), AdIdSignalsMapper.INSTANCE, this.executor), ((Long) FlagRegistry.INSTANCE.flags.get(AdsFlags.AD_ID_SIGNALS_TIMEOUT_MS)).longValue(), TimeUnit.MILLISECONDS, this.scheduler), Throwable.class, new AdIdFallback(this), this.executor);
        }
        Exception error = new Exception("Did not ad Ad ID into query param.");
        return new com.google.android.gms.internal.ads.d1<>(error);
    }
}
