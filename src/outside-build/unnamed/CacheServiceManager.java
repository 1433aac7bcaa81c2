/*
 * Manages one connection to a remote cache service. init stores the application context once.
 * Depending on two flags, it then connects immediately or hands off to a lifecycle listener.
 * Queries go through cacheProxy. They fall back to an empty CacheResponse or to -2 when the proxy
 * is absent or a remote call fails. The methods shown read and write context, service and
 * cacheProxy under lock.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CacheServiceManager {

    public final Object lock;
    public Context context;
    public CacheClient service;
    public CacheService cacheProxy;

    public final Runnable connectTask = new CacheServiceTask(this);

    public CacheServiceManager() {
        this.lock = new Object();
    }

    public final void init(Context context) {
        // A null context is ignored, and so is any call after a context has already been stored.
        if (context == null) {
            return;
        }
        synchronized (this.lock) {
            if (this.context != null) {
                return;
            }
            this.context = context.getApplicationContext();
            // When neither flag is set, nothing connects here, and connect must be called later.
            if (FlagConfig.INSTANCE.flags.get(CacheFlags.CONNECT_EAGERLY).booleanValue()) {
                connect();
            } else if (FlagConfig.INSTANCE.flags.get(CacheFlags.CONNECT_DEFERRED).booleanValue()) {
                AppContainer.INSTANCE.lifecycleMonitor.addListener(new CacheInitListener(this));
            }
        }
    }

    public final void connect() {
        synchronized (this.lock) {
            // Returns early before init has stored a context, and also when a client already
            // exists, so repeated calls never create a second client.
            if (this.context == null || this.service != null) {
                return;
            }
            CacheConnectionCallbacks callbacks = new CacheConnectionCallbacks(this);
            CacheConnectionFailedListener failedListener = new CacheConnectionFailedListener(this);
            CacheClient client;
            synchronized (this) {
                client = new CacheClient(this.context, AppContainer.INSTANCE.looperProvider.getLooper(), callbacks, failedListener);
            }
            // The field is set before connect() is called, so service is non-null while the
            // connection is being made.
            this.service = client;
            client.connect();
        }
    }

    public final CacheResponse queryCache(CacheRequest cacheRequest) {
        synchronized (this.lock) {
            if (this.cacheProxy == null) {
                return new CacheResponse();
            }
            try {
                // useNewApi chooses between queryCacheNew and queryCache. A RemoteException gives
                // an empty CacheResponse instead of propagating.
                return this.service.useNewApi() ? this.cacheProxy.queryCacheNew(cacheRequest) : this.cacheProxy.queryCache(cacheRequest);
            } catch (RemoteException e) {
                AdsLogger.logException("Unable to call into cache service.", e);
                return new CacheResponse();
            }
        }
    }

    public final long queryCacheSize(CacheRequest cacheRequest) {
        synchronized (this.lock) {
            if (this.cacheProxy == null) {
                // -2 is returned in three cases: there is no proxy, the service uses the old API,
                // or the remote call fails.
                return -2;
            } else if (!this.service.useNewApi()) {
                return -2;
            } else {
                try {
                    BinderProxy proxy = this.cacheProxy;
                    Parcel request = proxy.obtainRequest();
                    ParcelWriter.writeParcelable(request, cacheRequest);
                    // Sends transaction code 3. The first long in the reply is the size, and the
                    // reply is recycled before the method returns.
                    Parcel reply = proxy.transact(3, request);
                    long size = reply.readLong();
                    reply.recycle();
                    return size;
                } catch (RemoteException e) {
                    AdsLogger.logException("Unable to call into cache service.", e);
                    return -2;
                }
            }
        }
    }


    /**
     * Does nothing when no client exists.
     */
    public static void disconnect(CacheServiceManager cacheServiceManager) {
        synchronized (cacheServiceManager.lock) {
            if (cacheServiceManager.service == null) {
                return;
            }
            // Disconnects only when the client is connected or connecting, but clears both
            // connection fields in every case.
            if (cacheServiceManager.service.isConnected() || cacheServiceManager.service.isConnecting()) {
                cacheServiceManager.service.disconnect();
            }
            cacheServiceManager.service = null;
            cacheServiceManager.cacheProxy = null;
            Binder.flushPendingCommands();
        }
    }
}
