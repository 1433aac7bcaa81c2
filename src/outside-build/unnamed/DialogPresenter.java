/*
 * One class whose five Object fields are filled differently by each constructor. Each method casts
 * the fields back to the types that one constructor stored, so it works only on an instance built
 * that way. buildBaseParams and buildExtendedParams read the ClientInfo constructor's fields to
 * build a signal map. readCachedBytes loads the file from the FileCacheOwner constructor once.
 * createAdFuture loads a URL into an ad web view from the Context constructor's fields, and
 * onViewClicked submits a request from the RequestComponent constructor's fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaFormat;
import android.net.NetworkCapabilities;
import android.view.Surface;
import android.view.View;

import com.google.android.gms.internal.ads.zzcpa;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.interfaces.ECPrivateKey;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The library branches of the mixed class DialogPresenter (ads SDK, Tink, Custom Tabs, ExoPlayer
 * internals) that the app never reaches. Kept out of the build; the app's dialogs (call confirm,
 * date picker, SIM choice) stay in src/main/java/unnamed/DialogPresenter.java.
 */
public final class DialogPresenter implements FutureCallable, LifecycleCallback, ViewClickCallback {
    /**
     * These fields change meaning with the constructor; for example, view holds a File for the
     * cache constructor but an UptimeHolder for the ClientInfo one.
     */
    public Object owner;
    public Object data;
    public Object listener;
    public Object view;
    /**
     * state serves as the byte cache in readCachedBytes and as a self-reference in the
     * ResponseHandler constructor.
     */
    public Object state;

    /**
     * No-op lifecycle callbacks; nothing here is started or stopped.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Requires the ClientInfo constructor. Starts from the base params, then uses the fallback
     * device signals unless the signals task succeeded.
     */
    public Map<String, Object> buildExtendedParams() {
        // Starts from buildBaseParams, so the map holds v, gms, int, up and t before the keys
        // added below.
        Map<String, Object> params = buildBaseParams();
        SignalSources sources = (SignalSources) this.data;
        SignalTask<ClientSignals> signalsTask = sources.deviceSignalsTask;
        // The fallback get runs on every call, before the task is checked.
        ClientSignals signals = sources.deviceSignalsFallback.get();
        // Only a successful task replaces the fallback; a failed or unfinished task leaves the
        // fallback in use.
        if (signalsTask.isSuccessful()) {
            signals = signalsTask.getResult();
        }
        // owner must be the ClientInfo set by the five-argument ClientInfo constructor.
        params.put("gai", ((ClientInfo) this.owner).getAppId());
        params.put("did", signals.getDeviceId());
        // The device state is sent one lower than reported: a state of 1 is sent as 0.
        params.put("dst", signals.getDeviceState() - 1);
        params.put("doo", signals.getDeviceOptOut());
        NetworkMonitor monitor = (NetworkMonitor) this.state;
        // "nt" is added only when a monitor was given. It stays -1 when there are no capabilities
        // or none of the listed transports is present.
        if (monitor != null) {
            // 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = unknown
            long networkType = -1L;
            // The lock is the NetworkMonitor class, so all monitors share one lock while
            // capabilities is read.
            synchronized (NetworkMonitor.class) {
                NetworkCapabilities capabilities = monitor.capabilities;
                if (capabilities != null) {
                    // VPN is checked first, so a VPN running over Wi-Fi reports 2.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        networkType = 2L;
                    } else if (monitor.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkType = 1L;
                    } else if (monitor.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkType = 0L;
                    }
                }
            }
            // Stored as a Long; for example, a network with only Wi-Fi transport gives 1L.
            params.put("nt", networkType);
        }
        return params;
    }

    /**
     * The fallback signals are fetched even when the task succeeded. Only the task result is used
     * in that case.
     */
    public Map<String, Object> buildBaseParams() {
        // A new map on every call, so callers such as buildExtendedParams can add keys to it.
        HashMap<String, Object> params = new HashMap<>();
        SignalSources sources = (SignalSources) this.data;
        SignalTask<ClientSignals> signalsTask = sources.baseSignalsTask;
        ClientSignals fallback = sources.baseSignalsFallback.get();
        // A successful task result is used; otherwise the fallback fetched above is used.
        ClientSignals signals = signalsTask.isSuccessful() ? signalsTask.getResult() : fallback;
        params.put("v", ((ClientInfo) this.owner).getVersion());
        params.put("gms", ((ClientInfo) this.owner).getGmsVersion());
        params.put("int", signals.getIntegritySignal());
        // view must be the UptimeHolder from the ClientInfo constructor; its uptime field is read
        // directly.
        params.put("up", ((UptimeHolder) this.view).uptime);
        // A new Throwable captures the stack of this call under "t".
        params.put("t", new Throwable());
        return params;
    }

    /**
     * readCachedBytes reads the file held in view, which is cacheFile here, not the file stored in
     * data.
     */
    public DialogPresenter(FileCacheOwner cacheOwner, File file, File cacheFile, File otherFile) {
        // state is left null, which readCachedBytes takes to mean nothing is loaded yet.
        this.owner = cacheOwner;
        this.data = file;
        this.listener = otherFile;
        this.view = cacheFile;
    }

    public DialogPresenter(ECPrivateKey privateKey, byte[] bytes, String name, int flags, SignatureEncoding encoding) {
        this.owner = privateKey;
        // The key is kept both unwrapped in owner and wrapped in an EcSigner in data.
        this.data = new EcSigner(privateKey);
        this.view = bytes;
        this.listener = name;
        this.state = encoding;
    }

    /**
     * This is the field layout buildBaseParams and buildExtendedParams expect. A null
     * networkMonitor makes buildExtendedParams leave out "nt".
     */
    public DialogPresenter(ClientInfo clientInfo, SignalSources signalSources, SignalConfig signalConfig, UptimeHolder uptimeHolder, NetworkMonitor networkMonitor) {
        this.owner = clientInfo;
        this.data = signalSources;
        this.listener = signalConfig;
        this.view = uptimeHolder;
        this.state = networkMonitor;
    }

    public DialogPresenter(TabsService service, TabsCallback callback, ComponentName componentName, PendingIntent pendingIntent) {
        // owner receives a new plain Object that belongs to this instance alone.
        this.owner = new Object();
        this.data = service;
        this.listener = callback;
        this.view = componentName;
        this.state = pendingIntent;
    }

    /**
     * createAdFuture casts these fields back in this order, with the URL kept in state.
     */
    public DialogPresenter(Context context, AdRequestContext requestContext, AdTrackingInfo trackingInfo, SdkVersionInfo versionInfo, String url) {
        this.owner = context;
        this.data = requestContext;
        this.listener = trackingInfo;
        this.view = versionInfo;
        this.state = url;
    }

    /**
     * Loads the file once and keeps the bytes in state. A failed read leaves state null, so the
     * next call tries the file again.
     */
    public byte[] readCachedBytes() {
        byte[] cached = (byte[]) this.state;
        if (cached == null) {
            File file = (File) this.view;
            FileInputStream stream = null;
            byte[] bytes;
            try {
                // view must hold the File that only the FileCacheOwner constructor sets. A missing
                // file throws FileNotFoundException, which is an IOException and is caught below.
                stream = new FileInputStream(file);
                bytes = StreamUtils.source(stream).readBytes();
            } catch (IOException e) {
                // An unreadable file leaves the cache empty
                bytes = null;
            } finally {
                // stream is still null when opening failed, so only a stream that was opened gets
                // closed. Close errors are ignored because the read has already succeeded or
                // failed by then.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            this.state = bytes;
        }
        // The result is read back from state, so a cached value and a fresh read return through
        // the same path.
        byte[] result = (byte[]) this.state;
        if (result == null) {
            return null;
        }
        // Returns a copy, so a caller that changes the array cannot alter the cached bytes.
        return Arrays.copyOf(result, result.length);
    }

    public DialogPresenter(ResponseHandler handler, ResponseParser parser, Long value, String name) {
        // state refers to this instance itself.
        this.state = this;
        this.listener = handler;
        this.view = parser;
        // owner holds the Long value and data holds the name.
        this.owner = value;
        this.data = name;
    }

    public DialogPresenter(CodecInfo codecInfo, MediaFormat mediaFormat, CodecSettings codecSettings, Surface surface) {
        this.owner = codecInfo;
        this.data = mediaFormat;
        this.listener = codecSettings;
        this.view = surface;
        this.state = null;
    }

    public DialogPresenter(RequestComponent component, ResultConsumer consumer, AdRequestConfig config, AdResponseInfo response, RequestTracker tracker) {
        // state holds the RequestComponent whose factory onViewClicked uses; owner holds the
        // consumer that receives the future.
        this.state = component;
        this.owner = consumer;
        this.data = config;
        this.listener = response;
        this.view = tracker;
    }

    @Override
    public ResultFuture createAdFuture() throws zzcpa {
        // Requires the Context constructor; each cast throws ClassCastException on an instance
        // built any other way.
        Context context = (Context) this.owner;
        AdRequestContext requestContext = (AdRequestContext) this.data;
        AdTrackingInfo trackingInfo = (AdTrackingInfo) this.listener;
        SdkVersionInfo versionInfo = (SdkVersionInfo) this.view;
        String url = (String) this.state;
        AdWebViewFactory factory = AdServices.INSTANCE.webViewFactory;
        // The web view is built with the default size, an empty string and both flags false. Of
        // this instance's fields it is given the request context, the tracking info and the
        // version info, plus a new AdEventTracker.
        AdWebView webView = AdWebViewFactory.create(context, AdWebViewSize.createDefault(), "", false, false, requestContext, null, trackingInfo, null, null, versionInfo, new AdEventTracker(), null, null);
        WebViewLoadFuture future = new WebViewLoadFuture(webView);
        AdWebViewImpl webViewImpl = (AdWebViewImpl) webView;
        AdWebViewClient client = webViewImpl.getWebViewClient();
        // The listener is built around the future and attached to the client before loadUrl, so
        // events from this load can reach the future.
        WebViewLoadListener loadListener = new WebViewLoadListener(future, 0);
        ((AdWebViewClientImpl) client).loadListener = loadListener;
        // The future is returned right after the load starts; its completion depends on the load
        // listener.
        webViewImpl.webView.loadUrl(url);
        return future;
    }

    /**
     * Requires the RequestComponent constructor. The tracker handle is set under the tracker's
     * lock before the consumer receives the request's future.
     */
    @Override
    public void onViewClicked(View view) {
        ResultConsumer consumer = (ResultConsumer) this.owner;
        RequestFactory factory = ((RequestComponent) this.state).factory;
        AdRequestConfig config = (AdRequestConfig) this.data;
        AdResponseInfo response = (AdResponseInfo) this.listener;
        RequestTracker tracker = (RequestTracker) this.view;
        // Every request from this handler uses the same tag: RequestSource.DEFAULT with 1.
        RequestTag tag = new RequestTag(RequestSource.DEFAULT, 1);
        // The task is built from the stored config and response, with null as its third argument.
        ScheduledRequest request = factory.scheduler.submit(new RequestTask(config, response, null), tag);
        RequestHandle handle = new RequestHandle(request);
        synchronized (tracker) {
            tracker.handle = handle;
        }
        // The consumer receives the scheduled request's future, not the handle stored in the
        // tracker.
        consumer.accept(request.getFuture());
    }
}
