/*
 * Produces real-time-bidding signals for an ad. provide passes an RtbSignalsTask bound to this
 * provider, along with the executor, to c1.h. generateSignals builds one adapter's signals as a
 * future JSON result. It first picks an adapter, either through the cache or fresh from the
 * factory. It then either asks that adapter to collect signals or completes the callback with its
 * default signals at once. The context, ad string, request context and adapter sources are fixed
 * at construction and shared by every call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class RtbSignalsProvider implements SignalSource<RtbSignalsResult> {
    public final Context appContext;
    public final String ad;
    public final RtbSettings settings;
    public final ResultExecutor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final RequestContext requestContext;
    public final BiddingAdapterFactory adapterFactory;
    public final BiddingAdapterCache adapterCache;

    public RtbSignalsProvider(ResultExecutor executor, ScheduledExecutorService scheduledExecutorService, String ad, RtbSettings settings, Context context, RequestContext requestContext, BiddingAdapterCache cache, BiddingAdapterFactory factory) {
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutorService;
        this.ad = ad;
        this.settings = settings;
        this.appContext = context;
        this.requestContext = requestContext;
        this.adapterCache = cache;
        this.adapterFactory = factory;
    }

    @Override
    public final FutureResult<RtbSignalsResult> provide() {
        return com.google.android.gms.internal.ads.c1.h(new RtbSignalsTask(this), this.executor);
    }

    /**
     * bundles must not be empty, because only its first bundle is sent to the adapter.
     */
    public final FutureResult<JSONObject> generateSignals(String adapterName, List<Bundle> bundles, Bundle params, boolean collectFromAdapter, boolean useCache) {
        SettableResult<JSONObject> result = new SettableResult<>();
        BiddingAdapter adapter;
        // With useCache, every call creates a new adapter from the cache's own factory and stores
        // it under adapterName before the cache is asked for it. A RemoteException is only logged,
        // and nothing is stored.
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
            // Without the cache, a RemoteException is logged and the adapter becomes null, which
            // fails the result below.
            try {
                adapter = this.adapterFactory.create(adapterName);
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
        // The callback is built around result, the same future this method returns.
        SignalsCallback callback = new SignalsCallback(adapterName, adapter, result);
        if (collectFromAdapter) {
            WrappedValue<Context> wrappedContext = new WrappedValue<>(this.appContext);
            // The app context is wrapped before it reaches the adapter. Only the first bundle is
            // passed, together with the request's size info.
            adapter.collectSignals(wrappedContext, this.ad, params, bundles.get(0), this.requestContext.sizeInfo, callback);
        } else {
            // When collectFromAdapter is false, the default signals are delivered at once. The delivered
            // flag, checked under the callback's lock, makes this a no-op if signals were already
            // delivered.
            synchronized (callback) {
                if (!callback.delivered) {
                    callback.future.set(callback.defaultSignals);
                    callback.delivered = true;
                }
            }
        }
        // On the adapter path, result may still be unset when it is returned here.
        return result;
    }
}
