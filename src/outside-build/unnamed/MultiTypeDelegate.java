/*
 * Routes many unrelated callback interfaces through one class: each constructor records an integer
 * kind and a target object, and each interface method casts target to the type that kind's
 * constructor stored, switching on kind where one method serves several kinds. The work covers
 * error-code tracking, forwarding binder requests, reporting visible ad views, timing and event
 * reports, dispatching server events or database actions, storing and clearing results, a stack
 * that keeps concatenated byte pieces balanced, and parsing caption service descriptors. An
 * instance is usable only through the methods that match its kind; any other method casts target
 * to a type it does not have and throws ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.zzfek;

import java.security.interfaces.ECPrivateKey;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

import org.json.JSONObject;

public final class MultiTypeDelegate implements ResultListener, RequestHandler, DatabaseOperation, TimingReporter, RefreshListener, CallResolver, RemoteResultSource, AdLoaderCallback, ScheduledTask, ValueTransform, ValueConsumer, AdListenerWrapper, EventReporter, ViewStateProvider, TreeVisitor {
    /**
     * Picks the branch each multi-kind method takes; set once in the constructor and never
     * changed.
     */
    public final int kind;
    /**
     * The object the current kind acts on; its runtime type is fixed by whichever constructor set
     * kind.
     */
    public final Object target;

    public MultiTypeDelegate(MessageParser target) {
        this.kind = 26;
        this.target = target;
    }

    @Override
    public void handleError(Throwable th) {
        // Nothing happens unless the TRACK_ERROR_CODES flag reads true; a null message becomes an
        // empty string through Objects.toString, so the matcher never receives null.
        ConfigFlag<Boolean> flag = ConfigFlags.TRACK_ERROR_CODES;
        if (ConfigRegistry.instance.flagStore.get(flag).booleanValue()) {
            Matcher matcher = StatusMonitor.ERROR_CODE_PATTERN.matcher(Objects.toString(th.getMessage(), ""));
            // Only a message that the whole pattern matches sets the code; group 1 is parsed as a
            // decimal int and written under codeLock, the same lock applyUpdate's kind 14 uses.
            if (matcher.matches()) {
                String group = matcher.group(1);
                StatusHolder status = ((StatusMonitor) this.target).status;
                int code = Integer.parseInt(group);
                synchronized (status.codeLock) {
                    status.code = code;
                    return;
                }
            }
        }
    }

    @Override
    public PendingResult lookupWithCallingUid(RequestParcel request) {
        // Binder.getCallingUid gives the uid of the process whose binder call is being handled on
        // this thread, so this must run inside that incoming call; the provider is asked for its
        // service on each request.
        return ((RequestDispatcher) this.target).serviceProvider.get().handleRequest(request, Binder.getCallingUid());
    }

    @Override
    public void reportVisibleViews(View view, JSONObject jSONObject, ViewVisitor visitor, boolean z) {
        ArrayList arrayList = new ArrayList<>();
        AdSessionRegistry registry = AdSessionRegistry.instance;
        if (registry != null) {
            Collection<AdSession> collection = registry.getSessions();
            int size = collection.size();
            // Serves as an identity set of roots already added, so several sessions in one window
            // contribute a single root; it is sized from the session count.
            IdentityHashMap identityHashMap = new IdentityHashMap<>(size + size + 3);
            sessions: for (AdSession session : collection) {
                View sessionView = session.getView();
                // A session counts only when its view is attached to a window and shown; detached
                // or hidden views are passed over.
                if (sessionView != null && sessionView.isAttachedToWindow() && sessionView.isShown()) {
                    // Skip views that sit under a fully transparent ancestor
                    View current = sessionView;
                    while (current != null) {
                        if (current.getAlpha() == 0.0F) {
                            // A zero-alpha ancestor, or the view itself at zero alpha, drops the
                            // whole session through the labeled continue.
                            continue sessions;
                        }
                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                            continue;
                        }
                        // The walk ends at the first parent that is not a View.
                        current = null;
                    }
                    View rootView = sessionView.getRootView();
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        float rootZ = rootView.getZ();
                        // Keep the root views ordered by elevation
                        int index;
                        int previous;
                        // Insertion step: scan back from the end past roots with strictly greater
                        // Z, then insert. Example: Z values [0, 2] and a new root at 1 stop at
                        // index 1, giving [0, 1, 2]; a root with equal Z goes after existing ones.
                        for (index = arrayList.size(); index > 0; index = previous) {
                            previous = index - 1;
                            if (!(((View) arrayList.get(previous)).getZ() > rootZ)) {
                                break;
                            }
                        }
                        arrayList.add(index, rootView);
                    }
                }
            }
        }
        int count = arrayList.size();
        // Roots are visited lowest Z first with target as the provider; with no registry or no
        // qualifying sessions nothing is visited.
        for (int i = 0; i < count; i++) {
            View rootView = (View) arrayList.get(i);
            ViewStateProvider provider = (ViewStateProvider) this.target;
            ((ViewTreeVisitor) visitor).visit(rootView, provider, jSONObject);
        }
    }

    /**
     * Records elapsed wall-clock milliseconds since startTime; a start 1500 ms before now records
     * 1500.
     */
    @Override
    public void reportTiming(int n, long startTime) {
        ((PerformanceTracker) this.target).recordLatency(n, System.currentTimeMillis() - startTime);
    }

    @Override
    public void refresh(boolean bl) {
        // Re-applies whatever state the controller already holds; the boolean argument is not
        // read.
        StateController controller = (StateController) this.target;
        controller.applyState(controller.currentState);
    }

    @Override
    public CallResult resolveCall(CallRequest request) {
        return ((CallDispatcher) this.target).resolve(request);
    }

    public ProtoMessage copyAndRegister(ByteData data) {
        // Runs parse, validate and finish in that order on the same message and returns finish's
        // result cast to ProtoMessage.
        ProtoMessage protoMessage = ((MessageParser) this.target).parse(data);
        ((MessageParser) this.target).validate(protoMessage);
        return (ProtoMessage) ((MessageParser) this.target).finish(protoMessage);
    }

    @Override
    public Object dispatchEvent(Object object) {
        // Kind 9 fans out server events; every other kind treats target as a DatabaseAction and
        // the argument as an open SQLiteDatabase.
        switch (this.kind) {
            case 9: {
                EventProcessor processor = (EventProcessor) this.target;
                ServerResponse response = (ServerResponse) object;
                EventHandlerRegistry registry = processor.registry;
                Objects.requireNonNull(registry);
                for (ResponseEvent event : (List<ResponseEvent>) response.body.events) {
                    // A name with a JSON handler goes only to that handler; names in neither map
                    // are skipped.
                    if (((Map) registry.jsonHandlers).containsKey(event.name)) {
                        ((JsonEventHandler) ((Map) registry.jsonHandlers).get(event.name)).handle(event.payload);
                        continue;
                    }
                    if (((Map) registry.mapHandlers).containsKey(event.name)) {
                        MapEventHandler handler = (MapEventHandler) ((Map) registry.mapHandlers).get(event.name);
                        JSONObject payload = event.payload;
                        HashMap<String, String> map = new HashMap<>();
                        // Top-level payload keys are flattened with optString, so nested objects
                        // and numbers arrive as their string form.
                        Iterator<String> iterator = payload.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String value = payload.optString(key);
                            if (value != null) {
                                map.put(key, value);
                            }
                        }
                        handler.handle(map);
                    }
                }
                // The same response is passed back so the caller can keep using it.
                return response;
            }
            default: {
                DatabaseAction action = (DatabaseAction) this.target;
                DatabaseHelper.execute((SQLiteDatabase) object, action);
                return null;
            }
        }
    }

    /**
     * Like reportTiming, measures wall-clock milliseconds since startTime, passing three null
     * fields and the given string last.
     */
    @Override
    public void reportEvent(int n, long startTime, String string) {
        ((PerformanceTracker) this.target).recordEvent(n, System.currentTimeMillis() - startTime, null, null, null, string);
    }

    // Pushes a piece onto the stack, merging smaller pieces so the tree stays balanced
    public void pushByteString(ByteData data) {
        // target must be the ArrayDeque built by the kind 29 constructor. A flat piece is placed
        // by its size; a concatenation is split and its halves pushed left then right, so bytes
        // keep their order on the stack.
        if (data.isFlat()) {
            int size = data.size();
            // Finds the index of the largest MIN_LENGTHS entry not above size. On a miss
            // binarySearch returns minus the insertion point minus one, and the two steps below
            // turn that into insertion point minus one. Example: a size between entries 3 and 4
            // gives -5, then -4, then depth 3.
            int depth = Arrays.binarySearch(ConcatByteData.MIN_LENGTHS, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int nextMinLength = ConcatByteData.minLength(depth + 1);
            // An empty stack, or a top at least the next level's minimum length, means the piece
            // is pushed as is; otherwise shorter pieces are merged first.
            if (!((ArrayDeque) this.target).isEmpty() && ((ByteData) ((ArrayDeque) this.target).peek()).size() < nextMinLength) {
                int depthMinLength = ConcatByteData.minLength(depth);
                ByteData merged = (ByteData) ((ArrayDeque) this.target).pop();
                // Pieces below this level's minimum are folded in, each popped piece going on the
                // left because it was pushed earlier.
                while (!((ArrayDeque) this.target).isEmpty() && ((ByteData) ((ArrayDeque) this.target).peek()).size() < depthMinLength) {
                    ByteData previous = (ByteData) ((ArrayDeque) this.target).pop();
                    merged = new ConcatByteData(previous, merged);
                }
                ConcatByteData concat = new ConcatByteData(merged, data);
                // The new concatenation keeps absorbing the stack top while that top is shorter
                // than the minimum for one level above the concatenation's own depth, found by the
                // same search as above.
                while (!((ArrayDeque) this.target).isEmpty()) {
                    int length = concat.totalLength;
                    int concatDepth = Arrays.binarySearch(ConcatByteData.MIN_LENGTHS, length);
                    if (concatDepth < 0) {
                        concatDepth++;
                        concatDepth = -concatDepth - 1;
                    }
                    concatDepth++;
                    int concatMinLength = ConcatByteData.minLength(concatDepth);
                    if (((ByteData) ((ArrayDeque) this.target).peek()).size() >= concatMinLength) {
                        break;
                    }
                    ByteData previous = (ByteData) ((ArrayDeque) this.target).pop();
                    concat = new ConcatByteData(previous, concat);
                }
                ((ArrayDeque) this.target).push(concat);
                return;
            }
            ((ArrayDeque) this.target).push(data);
            return;
        }
        // Besides flat pieces only ConcatByteData is accepted; any other type throws
        // IllegalArgumentException.
        if (!(data instanceof ConcatByteData)) {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                    .concat(String.valueOf(data.getClass())));
        }
        ConcatByteData concat = (ConcatByteData) data;
        // Recursing left before right keeps the original byte order.
        pushByteString(concat.left);
        pushByteString(concat.right);
    }

    public List<TrackFormat> parseClosedCaptions(SectionPayload payload) {
        ByteReader reader = new ByteReader((byte[]) payload.data, 1, null);
        // If no caption service descriptor appears, the list held in target is returned unchanged.
        List formats = (List) this.target;
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            // nextPosition is taken before the body is read, so setPosition below skips any bytes
            // of the descriptor left unread, whatever its tag.
            int nextPosition = reader.getPosition() + length;
            // Caption service descriptor
            if (tag == 134) {
                ArrayList list = new ArrayList<>();
                // A later caption service descriptor replaces the list built from an earlier one.
                formats = list;
                // The low 5 bits give the service count, from 0 to 31.
                int serviceCount = reader.readUnsignedByte() & 0x1f;
                for (int i = 0; i < serviceCount; i++) {
                    String language = reader.readString(3, TextCharsets.CHARSET);
                    int flags = reader.readUnsignedByte();
                    int digital = flags & 0x80;
                    int channel;
                    String mimeType;
                    // Bit 7 of the flags picks the format. Example: flags 0x85 gives CEA-708 on
                    // channel 5 from the low 6 bits; flags 0x05 gives CEA-608 with channel fixed
                    // at 1.
                    if (digital != 0) {
                        channel = flags & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    // Bit 6 of this byte becomes one byte of initialization data, 1 or 0, for 708
                    // services only; the byte after it is skipped.
                    byte b = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    List initializationData = digital != 0 ? Collections.singletonList((b & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
                            : null;
                    FormatBuilder builder = new FormatBuilder();
                    builder.sampleMimeType = mimeType;
                    builder.language = language;
                    builder.accessibilityChannel = channel;
                    builder.initializationData = initializationData;
                    list.add(new TrackFormat(builder));
                }
            }
            reader.setPosition(nextPosition);
        }
        return formats;
    }

    @Override
    public void applyUpdate(Object object) {
        // Kind 14 records response metadata, kind 20 completes a LoadState, and every other kind
        // stores into a ResultHolder.
        switch (this.kind) {
            case 14: {
                ServerResponse response = (ServerResponse) object;
                ConfigFlag<Boolean> flag = ConfigFlags.TRACK_ERROR_CODES;
                if (ConfigRegistry.instance.flagStore.get(flag).booleanValue()) {
                    StatusHolder status = ((StatusMonitor) this.target).status;
                    int code = ((ResponseMetadata) response.body.metadata).statusCode;
                    // Code and timestamp are written under separate locks, so a reader holding
                    // only one lock can see a new code alongside an old timestamp.
                    synchronized (status.codeLock) {
                        status.code = code;
                    }
                    StatusHolder timestampStatus = ((StatusMonitor) this.target).status;
                    long timestamp = ((ResponseMetadata) response.body.metadata).timestamp;
                    synchronized (timestampStatus.timestampLock) {
                        timestampStatus.timestamp = timestamp;
                    }
                }
                return;
            }
            case 20:
                // The result is set and complete() called while holding the LoadState monitor, the
                // one runScheduled's kind 20 also takes.
                synchronized ((LoadState) this.target) {
                    ((LoadState) this.target).result = ((LoadResult) object).value;
                    ((LoadResult) object).complete();
                    return;
                }
            default: {
                AdResult result = (AdResult) object;
                // Holding the ResultHolder monitor keeps this from interleaving with
                // runScheduled's default branch, which clears current under the same monitor.
                synchronized ((ResultHolder) this.target) {
                    ((ResultHolder) this.target).current = result;
                    ((ResultHolder) this.target).current.complete();
                    return;
                }
            }
        }
    }

    @Override
    public RemoteResponse getRemoteResult() throws zzfek {
        // A RemoteException from the service call is rethrown wrapped in zzfek.
        RemoteServiceClient client = (RemoteServiceClient) this.target;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return ((RemoteService) client.service).fetch();
        } catch (RemoteException remoteException) {
            throw new zzfek(remoteException);
        }
    }

    public MultiTypeDelegate(Pair pair) {
        this.kind = 19;
        this.target = pair;
    }

    public MultiTypeDelegate(ECPrivateKey eCPrivateKey) {
        this.kind = 27;
        this.target = eCPrivateKey;
    }

    @Override
    public void runScheduled() {
        switch (this.kind) {
            case 4: {
                RetryTask task = (RetryTask) this.target;
                RetryClient client = (RetryClient) task.client;
                RetryRequest request = (RetryRequest) task.request;
                RetryCallback callback = (RetryCallback) task.callback;
                // Reschedules the same client, request and callback on the main-thread handler
                // after 10000 ms, that is 10 seconds.
                MainThread.HANDLER.postDelayed(new RetryRunnable(client, request, callback), 10000L);
                return;
            }
            // Kind 5 releases the controller's player.
            case 5:
                ((PlaybackController) this.target).player.release();
                return;
            case 18:
                ((AdOverlay) this.target).close();
                return;
            case 20:
                synchronized ((LoadState) this.target) {
                    return;
                }
            // Other kinds drop the held result under the holder's monitor.
            default:
                synchronized ((ResultHolder) this.target) {
                    ((ResultHolder) this.target).current = null;
                    return;
                }
        }
    }

    public MultiTypeDelegate(LoaderConfig loaderConfig) {
        this.kind = 3;
        this.target = loaderConfig;
    }

    public MultiTypeDelegate(RequestInfo requestInfo) {
        this.kind = 12;
        this.target = requestInfo;
    }

    public MultiTypeDelegate(StateController controller) {
        this.kind = 13;
        this.target = controller;
    }

    public MultiTypeDelegate(ReportingConfig reportingConfig) {
        this.kind = 0;
        this.target = reportingConfig;
    }

    public MultiTypeDelegate(PlaybackController controller) {
        this.kind = 5;
        this.target = controller;
    }

    public MultiTypeDelegate(RetryTask task) {
        this.kind = 4;
        this.target = task;
    }

    public MultiTypeDelegate(AdMetadata metadata) {
        this.kind = 22;
        this.target = metadata;
    }

    public MultiTypeDelegate(DatabaseAction action) {
        this.kind = 16;
        this.target = action;
    }

    public MultiTypeDelegate(NativeAdConfig nativeAdConfig) {
        this.kind = 7;
        this.target = nativeAdConfig;
    }

    public MultiTypeDelegate(VideoConfig videoConfig) {
        this.kind = 8;
        this.target = videoConfig;
    }

    public MultiTypeDelegate(AdOverlay overlay) {
        this.kind = 18;
        this.target = overlay;
    }

    public MultiTypeDelegate(EventProcessor processor) {
        this.kind = 9;
        this.target = processor;
    }

    public MultiTypeDelegate(StatusMonitor monitor) {
        this.kind = 14;
        this.target = monitor;
    }

    public MultiTypeDelegate(RequestDispatcher dispatcher) {
        this.kind = 15;
        this.target = dispatcher;
    }

    @Override
    public void applyTo(Object object) {
        // Each kind hands its stored target to the listener type that matches it; the default
        // branch expects the SessionState from the kind 28 constructor.
        switch (this.kind) {
            case 10: {
                ServerResponse response = (ServerResponse) this.target;
                ((ResponseListener) object).onResponse(response);
                return;
            }
            case 11: {
                AdConfig config = (AdConfig) this.target;
                ((ConfigListener) object).onConfig(config);
                return;
            }
            case 12: {
                RequestInfo requestInfo = (RequestInfo) this.target;
                ((RequestListener) object).onRequest(requestInfo);
                return;
            }
            // The pair's two halves must both be Strings, or the casts throw.
            case 19: {
                Pair pair = (Pair) this.target;
                ((KeyValueListener) object).onKeyValue((String) pair.first, (String) pair.second);
                return;
            }
            case 22: {
                AdMetadata metadata = (AdMetadata) this.target;
                ((MetadataListener) object).onMetadata(metadata);
                return;
            }
            // holder.value is read at call time, so the listener gets the session value current at
            // that moment.
            default: {
                SessionState state = (SessionState) this.target;
                ((SessionListener) object).onSession((SessionInfo) state.holder.value);
                return;
            }
        }
    }

    public MultiTypeDelegate(RemoteServiceClient client) {
        this.kind = 17;
        this.target = client;
    }

    public MultiTypeDelegate(LoadState loadState) {
        this.kind = 20;
        this.target = loadState;
    }

    public MultiTypeDelegate(CallDispatcher dispatcher) {
        this.kind = 21;
        this.target = dispatcher;
    }

    public MultiTypeDelegate(ResultHolder holder) {
        this.kind = 23;
        this.target = holder;
    }

    public MultiTypeDelegate(ServerResponse response) {
        this.kind = 10;
        this.target = response;
    }

    public MultiTypeDelegate(DisplayConfig displayConfig) {
        this.kind = 24;
        this.target = displayConfig;
    }

    public MultiTypeDelegate(ViewStateProvider provider) {
        this.kind = 25;
        this.target = provider;
    }

    public MultiTypeDelegate(PerformanceTracker tracker) {
        this.kind = 2;
        this.target = tracker;
    }

    public MultiTypeDelegate(SessionState state) {
        this.kind = 28;
        this.target = state;
    }

    /**
     * Kind 29 gets the ArrayDeque that pushByteString uses as its piece stack; any other kind
     * passed here gets a WeakHashMap, whose keys can be collected once nothing else refers to
     * them.
     */
    public MultiTypeDelegate(int kind, ConstructorMarker marker) {
        this.kind = kind;
        if (kind != 29) {
            this.target = new WeakHashMap<>();
            return;
        }
        this.target = new ArrayDeque<>();
    }

    /**
     * n is not read; the instance has kind 1 and the shared empty frozen list as its target.
     */
    public MultiTypeDelegate(int n) {
        this.kind = 1;
        FrozenListIterator<Object> iterator = FrozenList.EMPTY_ITERATOR;
        FrozenList<Object> empty = ArrayFrozenList.EMPTY;
        this.target = empty;
    }

    @Override
    public JSONObject buildJsonPlaceholder(View view) {
        throw null;
    }
}
