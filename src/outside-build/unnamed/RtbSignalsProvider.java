package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Collects bidding signals from named RTB adapters.
 */
public final class RtbSignalsProvider implements SignalSource<RtbSignalsResult> {
    public final Context appContext;
    public final String ad;
    public final RtbSettings settings;
    public final ResultExecutor appInBackground;
    public final ScheduledExecutorService context;
    public final RequestContext failure;
    public final BiddingAdapterFactory appStartTimestamp;
    public final BiddingAdapterCache adapterCache;

    public RtbSignalsProvider(ResultExecutor executor, ScheduledExecutorService scheduledExecutorService, String str, RtbSettings settings, Context context, RequestContext requestContext, BiddingAdapterCache cache, BiddingAdapterFactory factory) {
        this.appInBackground = executor;
        this.context = scheduledExecutorService;
        this.ad = str;
        this.settings = settings;
        this.appContext = context;
        this.failure = requestContext;
        this.adapterCache = cache;
        this.appStartTimestamp = factory;
    }

    @Override
    public final FutureResult<RtbSignalsResult> provide() {
        return com.google.android.gms.internal.ads.c1.h(new RtbSignalsTask(this), this.appInBackground);
    }

    /**
     * ad must not be empty, because only its first bundle is sent to the adapter.
     */
    public final FutureResult<JSONObject> generateSignals(String adapterName, List<Bundle> ad, Bundle appInBackground, boolean context, boolean useCache) {
        SettableResult<JSONObject> result = new SettableResult<>();
        BiddingAdapter adapter;
        // With useCache, each call creates a new adapter and replaces the cached entry. If
        // creation fails, the lookup below returns any earlier entry, or null.
        if (useCache) {
            BiddingAdapterCache cache = this.adapterCache;
            Objects.requireNonNull(cache);
            try {
                BiddingAdapter created = cache.factory.create(adapterName);
                cache.adapters.put(adapterName, created);
            } catch (RemoteException e) {
                AdsLogger.error("Couldn't create RTB adapter : ", e);
            }
            adapter = this.adapterCache.get(adapterName);
        }
        else {
            try {
                adapter = this.appStartTimestamp.create(adapterName);
            } catch (RemoteException e) {
                AdsLogger.error("Couldn't create RTB adapter : ", e);
                adapter = null;
            }
        }
        // A failed create leaves adapter null, so the result fails instead.
        if (adapter == null) {
            result.setException(new Exception("Couldn't create RTB adapter"));
            return result;
        }
        SignalsCallback callback = new SignalsCallback(adapterName, adapter, result);
        if (context) {
            WrappedValue<Context> wrappedContext = new WrappedValue<>(this.appContext);
            adapter.collectSignals(wrappedContext, this.ad, appInBackground, ad.get(0), this.failure.sizeInfo, callback);
        } else {
            // When context is false, the default signals are delivered at once. The delivered
            // flag, checked under the callback's lock, makes this a no-op if signals were already
            // delivered.
            synchronized (callback) {
                if (!callback.delivered) {
                    callback.future.set(callback.defaultSignals);
                    callback.delivered = true;
                }
            }
        }
        return result;
    }
}
