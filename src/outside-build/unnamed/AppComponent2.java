/*
 * Builds, in one constructor, the provider graph for requesting, rendering and tracking ads, and
 * keeps each provider in a public field. Shared providers come from the RootComponent argument,
 * through its fields and its static accessors. The other arguments supply module-specific pieces.
 * Thirty-four signal sources are gathered into one set behind the request body, listener bindings
 * into sets behind event dispatchers, and named renderers into a map behind a selector. All of
 * these meet in the cached ad loader that getAdLoader returns, and the create methods pass the
 * root module and this instance to each child component.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * AdComponent that owns one instance of each binding below. The adComponent field hands this same
 * object to the renderers that need a component, and the two create methods hand it, with module,
 * to each child they build.
 */
public final class AppComponent2 extends AdComponent {
    /**
     * Always the same reference as this; the create methods pass it, together with module, into
     * every child component.
     */
    public final AppComponent2 self = this;
    /**
     * Root graph supplying the shared providers. Its fields are read directly, and it is the
     * argument to each RootComponent static accessor in the constructor. The later accessor calls
     * read it as this.module, so its assignment has to stay ahead of them.
     */
    public final RootComponent module;
    /**
     * Holds the runtimeOptions argument. The constructor passes the parameter, not this field, on
     * to all nineteen ListenerSetFactory bindings, the load event dispatcher, the load
     * coordinator, runtimeConfigProvider, adEventsListeners and mediationEventListener.
     */
    public final ListenerModule runtimeConfig;
    /**
     * Holds the honeycombOptions argument; the same module object also backs requestOptions,
     * applicationContext, versionName, extras, clientOptions and requestModuleProvider.
     */
    public final RequestModule clientContext;
    /**
     * Holds the runtimeSettings argument, which also backs settingsProvider, webviewProvider and
     * settingsReader. The NPA setting handler reads module.settingsModule instead, a separate
     * provider from the root graph.
     */
    public final SettingsModule settings;
    /**
     * Combines the ContextModule argument with the root context provider and is left uncached.
     * applicationContext, the cached context, is derived from it together with honeycombOptions.
     */
    public final Provider<Context> context;
    /**
     * RequestClient binding built from the ContextModule and the root RequestExecutor provider.
     * requestState, stateLoader, attributionReporter, requestBuilder and clientSignalSource each
     * take it as an input.
     */
    public final Provider<RequestClient> requestExecutor;
    /**
     * Cached, so signalBundleFactory and the queue signal source (signals) share one RequestQueue
     * for the life of this component.
     */
    public final Provider<RequestQueue> requestState;
    public final Provider<ListenerPair<LoadListener>> signalBundleFactory;
    public final Provider<String> contextIdentifier;
    public final Provider<String> sdkIdentifier;
    /**
     * Cached reporter; eventStore, the stage manager db and adWebViewFactory all take this one
     * instance.
     */
    public final Provider<ErrorReporter> errorReporter;
    public final Provider<RequestParameters> requestParameters;
    /**
     * Cached store shared by six listener bindings: eventStoreListener,
     * eventStoreImpressionListener, eventStoreErrorListener, eventStoreVisibilityListener,
     * eventStoreAppEventListener and eventStoreLeaveListener.
     */
    public final Provider<EventStore> eventStore;
    public final Provider<ListenerPair<LoadListener>> eventStoreListener;
    public final Provider<StateLoader> stateLoader;
    /**
     * Cached. stateListener, stateImpressionListener, clickListener and stateLeaveListener are
     * each built from it, the shared executor and attributionReporter, and differ only in their
     * trailing integer: 28, 26, 27 and 29.
     */
    public final Provider<StateSignal> stateSignal;
    public final Provider<IdSource> idSource;
    public final Provider<AttributionReporter> attributionReporter;
    public final Provider<ListenerPair<LoadListener>> stateListener;
    /**
     * Cached tracker handed to all nine SignalModuleFactory adapter listener sets, so they share
     * one tracker object within this component.
     */
    public final Provider<AdapterTracker> adapterTracker;
    public final Provider<Set<ListenerPair<LoadListener>>> signalBundleFactories;
    public final Provider<Set<ListenerPair<LoadListener>>> signalFactories;
    public final Provider<AdRequestOptions> requestOptions;
    public final Provider<InspectorController> inspectorController;
    public final Provider<ListenerPair<LoadListener>> inspectorListener;
    public final Provider<Stage> signalsStage;
    public final Provider<Stage> rendererStage;
    /**
     * Holds two entries, SIGNALS mapped to signalsStage and RENDERER mapped to rendererStage, in
     * that insertion order.
     */
    public final Provider<Map<com.google.android.gms.internal.ads.f0, Stage>> stageMap;
    /**
     * Uncached stage manager over errorReporter and stageMap. stageProcessListeners wraps it with
     * the executor and is itself cached.
     */
    public final Provider<StageManager> db;
    public final Provider<Set<ListenerPair<ProcessListener>>> stageProcessListeners;
    /**
     * Raw provider of a one-element set holding the default interceptor; together with stateLoader
     * and the background executor it feeds adInterceptor.
     */
    public final Provider interceptorUrlList;
    public final Provider<RequestInterceptor> adInterceptor;
    public final Provider filterList;
    public final Provider<FilterChain> filterChain;
    public final Provider<ListenerPair<ProcessListener>> interceptorProcessListener;
    public final Provider<Set<ListenerPair<ProcessListener>>> adapterProcessListeners;
    public final Provider<VisibilityTracker> visibilityTracker;
    public final Provider<VisibilityMonitor> visibilityMonitor;
    public final Provider<ListenerPair<ProcessListener>> visibilityProcessListener;
    public final Provider<Set<ListenerPair<ProcessListener>>> processListeners;
    /**
     * Wraps processListeners in ProcessListenerSetFactory; processMonitor receives this wrapper
     * rather than the set itself.
     */
    public final Provider processListenerSet;
    /**
     * Cached monitor reused by pendingIdentifier, the request body, rtbRenderer,
     * thirdPartyRenderer, customRenderer, loadPipeline and adLoader, so all of them share one
     * instance.
     */
    public final Provider<ProcessMonitor> processMonitor;
    /**
     * Cached Context from honeycombOptions and context. appInfo, packageInfo and pendingIdentifier
     * read it, and later lines reach it through the aliases applicationContext and
     * boundApplicationContext.
     */
    public final Provider<Context> applicationContext;
    public final Provider<ApplicationInfo> appInfo;
    public final Provider<PackageInfo> packageInfo;
    /**
     * Cached pending string built from processMonitor and applicationContext; the request body
     * takes it.
     */
    public final Provider<PendingResult<String>> pendingIdentifier;
    /**
     * Uncached TimeProvider. Also passed as boundClientClock and contentClock, it feeds the
     * request body, the fetcher, fetchTracker, impressionReporter and both content setting
     * handlers.
     */
    public final Provider<TimeProvider> clientClock;
    public final Provider<ViewGroup> viewGroup;
    public final Provider<ViewSignalSource> viewSignalSource;
    /**
     * One-element set holding the KeywordDefaults provider. viewHierarchySignalSource,
     * contextSignalSource and keywordSignalSource take the set, while several other bindings take
     * KeywordDefaults.INSTANCE directly.
     */
    public final Provider<Set<String>> languageResolver;
    public final Provider<ViewHierarchySignalSource> viewHierarchySignalSource;
    public final Provider<RequestBuilder> requestBuilder;
    /**
     * Typed AdRequestState; cached and built from the background executor and requestBuilder. It
     * feeds versionName and the queue signal source. As boundVersionCode and listenerVersionCode
     * it also feeds each of the six EventModule listener bindings.
     */
    public final Provider<AdRequestState> versionCode;
    /**
     * String from honeycombOptions and versionCode; the queue signal source and responseParser
     * read it.
     */
    public final Provider<String> versionName;
    public final Provider<QueueSignalSource> signals;
    public final Provider<BundleSignalSource> signals2;
    public final Provider<OptionsSignalSource> optionsSignalSource;
    public final Provider<ContextSignalSource> contextSignalSource;
    public final Provider<DeviceSignalSource> deviceSignalSource;
    public final Provider<AppContextSignalSource> appContextSignalSource;
    public final Provider keywordSignalSource;
    public final Provider<Bundle> extras;
    public final Provider<ExtrasSignalSource> extrasSignalSource;
    public final Provider<LocaleSignalSource> localeSignalSource;
    public final Provider<PackageSignalSource> packageSignalSource;
    public final Provider<RequestParamsSignalSource> requestParamsSignalSource;
    public final Provider<ClientSignalSource> clientSignalSource;
    public final Provider<ResourceSignalSource> resourceSignalSource;
    public final Provider<PendingResult<String>> taskRunner;
    public final Provider<IdentifierSignalSource> identifierSignalSource;
    public final Provider<TimingSignalSource> timingSignalSource;
    public final Provider<DisplaySignalSource> displaySignalSource;
    public final Provider<ExecutorSignalSource> executorSignalSource;
    public final Provider<NetworkSignalSource> networkSignalSource;
    public final Provider<RuntimeSignalSource> runtimeSignalSource;
    public final Provider<RenderSignalSource> renderSignalSource;
    public final Provider<TransportSignalSource> transportSignalSource;
    public final Provider<PreferenceSnapshot> preferenceSnapshot;
    public final Provider<CompositeSignalSource> compositeSignalSource;
    public final Provider<StorageSignalSource> storageSignalSource;
    public final Provider<RequestInfo> requestInfoProvider;
    public final Provider<RequestInfoSignalSource> requestInfoSignalSource;
    public final Provider<String> versionString;
    public final Provider<VersionSignalSource> versionSignalSource;
    public final Provider<AppStateSignalSource> appStateSignalSource;
    public final Provider<InspectorSignalSource> inspectorSignalSource;
    public final Provider<ScheduledSignalSource> scheduledSignalSource;
    public final Provider<RequestOptionsSignalSource> requestOptionsSignalSource;
    public final Provider<ApplicationSignalSource> applicationSignalSource;
    /**
     * Set of the thirty-four signal source providers, each contributing one element, with no
     * collection providers.
     */
    public final Provider<Set<SignalProvider<? extends Signal<Bundle>>>> localMixins;
    /**
     * Collects localMixins using the shared executor; within this class the request body is its
     * sole consumer.
     */
    public final Provider<SignalCollector<Bundle>> mixins;
    /**
     * Uncached. It is built from process, clock, package, identifier and version inputs plus
     * mixins. The fetcher reads it, and adLoader reads it through the local requestBody.
     */
    public final Provider<AdRequestBody> requestBody;
    public final Provider<NetworkStatus> networkStatus;
    public final Provider<NetworkStatusChecker> networkStatusChecker;
    public final Provider<AdFetcher> adFetcher;
    public final Provider<AdFetchTracker> fetchTracker;
    public final Provider<ListenerPair<LoadListener>> fetchListener;
    /**
     * Five single listener bindings plus the two sets signalBundleFactories and signalFactories;
     * loadEventDispatcher is built over it.
     */
    public final Provider<Set<ListenerPair<LoadListener>>> loadListeners;
    /**
     * Cached, so getLoadEventDispatcher, delayedBannerRenderer and loadPipeline all receive the
     * same dispatcher.
     */
    public final Provider<LoadEventDispatcher> loadEventDispatcher;
    public final Provider<ListenerPair<ImpressionListener>> eventImpressionListener;
    public final Provider<ListenerPair<ImpressionListener>> eventStoreImpressionListener;
    public final Provider<ImpressionReporter> impressionReporter;
    public final Provider<ListenerPair<ImpressionListener>> configImpressionListener;
    public final Provider<ListenerPair<ImpressionListener>> stateImpressionListener;
    public final Provider<Set<ListenerPair<ImpressionListener>>> adapterImpressionListeners;
    public final Provider<Set<ListenerPair<ImpressionListener>>> runtimeImpressionListeners;
    public final Provider<ListenerPair<ImpressionListener>> inspectorImpressionListener;
    public final Provider impressionTracker;
    public final Provider<ListenerPair<ImpressionListener>> impressionTrackerListener;
    /**
     * The impression listener set: six single bindings plus the adapter and runtime impression
     * sets, consumed by impressionEventDispatcher.
     */
    public final Provider<Set<ListenerPair<ImpressionListener>>> ads;
    /**
     * Uncached; renderingPipeline and preloadManager each take this provider.
     */
    public final Provider<ImpressionEventDispatcher> impressionEventDispatcher;
    public final Provider<ListenerPair<ClickListener>> clickListener;
    public final Provider<Set<ListenerPair<ClickListener>>> clickListeners;
    /**
     * Built over a set whose one element is clickListener; renderingPipeline takes it.
     */
    public final Provider<ClickEventDispatcher> clickEventDispatcher;
    public final Provider<RenderingPipeline> renderingPipeline;
    public final Provider npaSettingHandler;
    /**
     * One entry, setAppMeasurementNPA, backed by the root settings module.
     */
    public final Provider<Map<String, SettingHandler>> settingHandlers;
    public final Provider<ContextSettingHandler> cookieSettingHandler;
    public final Provider<ContextSettingHandler> renderInBrowserSettingHandler;
    public final Provider<ContentSettingHandler> contentUrlSettingHandler;
    public final Provider<ContentSettingHandler> contentVerticalSettingHandler;
    public final Provider<ConsentSettingHandler> consentConfigSettingHandler;
    public final Provider<InspectorSettingHandler> inspectorGestureSettingHandler;
    public final Provider<InspectorSettingHandler> testModeSignal;
    public final Provider<InspectorSettingHandler> policyViolationsSettingHandler;
    /**
     * Eight entries keyed by setting name. Each is backed by a UnaryProviderFactory over a
     * context, clock, render config or inspector-state provider.
     */
    public final Provider<Map<String, ConfigHandler>> configHandlers;
    /**
     * Combines settingHandlers and configHandlers; adLoader receives it.
     */
    public final Provider<SetBuilder> settingHandlerRegistry;
    public final Provider<AdCache> storeAdCache;
    public final Provider<PreloadState> preloadState;
    /**
     * Cached coordinator over runtimeOptions, the background executor, storeAdCache, preloadState
     * and the root feature flags; responseParser and loadPipeline take it.
     */
    public final Provider<AdLoadCoordinator> loadCoordinator;
    public final Provider<RequestSettings> clientOptions;
    public final Provider<AdResponseParser> responseParser;
    /**
     * Provider that returns this component itself. rtbBannerInitializer, firstPartyRenderer,
     * delayedBannerRenderer, bannerViewBinder and customRenderer take it.
     */
    public final Provider<AdComponent> adComponent;
    public final Provider<RtbBannerInitializer> rtbBannerInitializer;
    public final Provider<BannerSizeResolver> bannerSizeResolver;
    public final Provider<Renderer<Ad>> rtbRenderer;
    public final Provider<WebViewPool> webViewPool;
    public final Provider<DebugSettings> debugSettings;
    public final Provider<WebViewFactory> adWebViewFactory;
    public final Provider<ResponseTransformer<AdResponse, ParsedResponse>> responseTransformer;
    public final Provider<FirstPartyRenderer> firstPartyRenderer;
    public final Provider<DelayedBannerRenderer> delayedBannerRenderer;
    public final Provider<Renderer<Ad>> firstPartyBannerRenderer;
    /**
     * Derived from requestOptions; it is the first input of recursiveRendererSwitcher, beside
     * recursiveRenderer and thirdPartyRenderer.
     */
    public final Provider<Boolean> rendererSwitchFlag;
    public final Provider<RequestModule> requestModuleProvider;
    public final Provider<RendererOptions> rendererOptionsProvider;
    public final Provider<ListenerModule> runtimeConfigProvider;
    public final Provider<SettingsModule> settingsProvider;
    public final Provider<RecursiveRenderer> recursiveRenderer;
    public final Provider<BannerViewBinder> bannerViewBinder;
    public final Provider<ThirdPartyRenderer<Ad, MediationAdapter, MediationCallback>> thirdPartyRenderer;
    public final Provider<Renderer<Ad>> recursiveRendererSwitcher;
    public final Provider<CustomRendererDelegate> customRendererDelegate;
    public final Provider<CustomRenderer> customRenderer;
    /**
     * Seven renderers keyed by name; the cached rendererSelector is built over this map.
     */
    public final Provider<Map<String, Renderer<Ad>>> renderersByName;
    public final Provider<RendererSelector<Ad>> rendererSelector;
    /**
     * Not cached here; adLoader, which is cached, receives it.
     */
    public final Provider<AdLoadPipeline<Ad>> loadPipeline;
    public final Provider<ListenerPair<ErrorListener>> errorListener;
    public final Provider<ListenerPair<ErrorListener>> eventStoreErrorListener;
    public final Provider<Set<ListenerPair<ErrorListener>>> errorListeners;
    public final Provider<ErrorEventDispatcher> errorEventDispatcher;
    public final Provider<LoadSettings> loadSettingsProvider;
    public final Provider<QueueManager> queueManager;
    public final Provider<AdQueue> adQueue;
    public final Provider<AdQueueCoordinator> adQueueCoordinator;
    public final Provider<PreloadConfig> preloadConfig;
    public final Provider<PreloadScheduler> preloadScheduler;
    public final Provider<PreloadHandler> preloadHandler;
    /**
     * Holds the one entry added from preloadHandler; preloadManager reads it.
     */
    public final Provider<Map<String, Provider<PreloadTask>>> preloadTasks;
    public final Provider<PreloadManager> preloadManager;
    /**
     * Cached, so getAdLoader returns the same AdLoader on every call for this component.
     */
    public final Provider<AdLoader<Ad>> adLoader;
    public final Provider<Set<ListenerPair<OpenListener>>> adapterOpenListeners;
    public final Provider<Set<ListenerPair<OpenListener>>> runtimeOpenListeners;
    public final Provider<ListenerPair<CloseListener>> eventCloseListener;
    public final Provider<Set<ListenerPair<CloseListener>>> adapterCloseListeners;
    public final Provider<Set<ListenerPair<CloseListener>>> signalListener;
    public final Provider<ListenerPair<VisibilityListener>> eventVisibilityListener;
    public final Provider<ListenerPair<VisibilityListener>> eventStoreVisibilityListener;
    public final Provider<Set<ListenerPair<VisibilityListener>>> adapterVisibilityListeners;
    public final Provider<Set<ListenerPair<VisibilityListener>>> runtimeVisibilityListeners;
    public final Provider<ListenerPair<AppEventListener>> eventAppEventListener;
    public final Provider<ListenerPair<AppEventListener>> eventStoreAppEventListener;
    public final Provider<Set<ListenerPair<AppEventListener>>> adapterAppEventListeners;
    public final Provider<Set<ListenerPair<AppEventListener>>> runtimeAppEventListeners;
    public final Provider<Set<ListenerPair<VideoListener>>> runtimeVideoListeners;
    public final Provider<Set<ListenerPair<ReadyListener>>> runtimeReadyListeners;
    public final Provider<Set<ListenerPair<RewardListener>>> runtimeRewardListeners;
    public final Provider<ListenerPair<LeaveListener>> eventLeaveListener;
    public final Provider<ListenerPair<LeaveListener>> eventStoreLeaveListener;
    public final Provider<ListenerPair<LeaveListener>> stateLeaveListener;
    public final Provider<ListenerPair<LeaveListener>> fetchLeaveListener;
    public final Provider<Set<ListenerPair<PauseListener>>> runtimePauseListeners;
    public final Provider<Set<ListenerPair<ResumeListener>>> adapterResumeListeners;
    public final Provider<Set<ListenerPair<ResumeListener>>> runtimeResumeListeners;
    public final Provider<Set<ListenerPair<ResumeListener>>> resumeListeners;
    public final Provider<ResumeEventDispatcher> resumeEventDispatcher;
    public final Provider<Set<ListenerPair<DestroyListener>>> runtimeDestroyListeners;
    public final Provider<Set<ListenerPair<AdEvents.Listener>>> adEventsListeners;
    public final Provider<Set<ListenerPair<ShowListener>>> runtimeShowListeners;
    public final Provider<WebViewSettings> webviewProvider;
    public final Provider<Set<ListenerPair<LeaveListener>>> adapterLeaveListeners;
    public final Provider<Set<ListenerPair<LeaveListener>>> runtimeLeaveListeners;
    public final Provider<Set<ListenerPair<LeaveListener>>> runtimeLeaveListeners2;
    public final Provider<MediationEventListener> mediationEventListener;
    public final Provider<Set<ListenerPair<DismissListener>>> runtimeDismissListeners;
    public final Provider<ListenerPair<DismissListener>> inspectorDismissListener;
    public final Provider<SettingsReader> settingsReader;
    public final Provider<Set<ListenerPair<RenderListener>>> runtimeRenderListeners;
    public final Provider<Set<ListenerPair<RenderListener>>> renderListeners;
    public final Provider<RenderEventDispatcher> renderEventDispatcher;
    public final Provider<Set<ListenerPair<ActivityListener>>> runtimeActivityListeners;
    public final Provider<Set<ListenerPair<ConfigListener>>> runtimeConfigListeners;

    /**
     * Builds the whole graph in dependency order. A factory keeps the provider it is given.
     * Reading a field through this. before it is assigned would hand that factory null, so any
     * reordering must keep each field assigned above every line that passes it on.
     */
    public AppComponent2(RootComponent module, ViewModule viewModule, SettingsModule runtimeSettings,
            EventModule sdkPingSourceSetProvider, SignalModule requestSignalModule,
            ConfigModule configModule, SignalModule testAdRequestIdsToTestAdRequestIds,
            ListenerModule runtimeOptions, RequestModule honeycombOptions,
            ContextModule clientRequestBuilderProvider, RendererOptions rendererOptions,
            ServiceModule serviceModule, LoadSettings loadSettings,
            RequestParameters requestParams, RequestInfo requestInfo) {
        // The three modules are copied into fields first, though later lines pass the parameters
        // and not these fields. module differs: the RootComponent accessor calls near the end read
        // this.module, so this assignment must stay ahead of them.
        this.module = module;
        this.runtimeConfig = runtimeOptions;
        this.clientContext = honeycombOptions;
        this.settings = runtimeSettings;
        // Root providers are read from module into locals just before use; each local names the
        // same provider object as the module field it came from.
        Provider<Context> moduleContext = module.context;
        this.context = new ContextProviderFactory(clientRequestBuilderProvider, moduleContext);
        Provider<RequestExecutor> moduleRequestExecutor = module.requestExecutor;
        this.requestExecutor = new RequestClientFactory(clientRequestBuilderProvider, moduleRequestExecutor);
        // PairProviderFactory, like the other multi-input factory classes below, recurs with
        // different inputs and trailing integers. Identify each binding by its field and inputs,
        // not by its factory class; here the inputs are context and requestExecutor.
        Provider requestQueueFactory = new PairProviderFactory(this.context, this.requestExecutor, 18);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // DoubleCheck caches the first object get() returns and hands that same object to every
        // later call. The instanceof test keeps a provider that is already a DoubleCheck instead
        // of wrapping it twice. Each later line of this shape, and each DoubleCheck.provider call,
        // does the same.
        this.requestState = !(requestQueueFactory instanceof DoubleCheck) ? new DoubleCheck<>(requestQueueFactory) : requestQueueFactory;
        // The cast through raw Provider only relabels the static type and checks nothing here. A
        // provider of the wrong kind would fail with ClassCastException only where its value is
        // used. The same double cast recurs throughout the constructor.
        this.signalBundleFactory = (Provider<ListenerPair<LoadListener>>) (Provider) new ModuleProviderFactory(requestSignalModule, this.requestState);
        this.contextIdentifier = new ContextStringFactory(this.context);
        StaticProvider identifierDefault = IdentifierDefaults.INSTANCE;
        // The test is inverted relative to requestState but has the same outcome: a DoubleCheck is
        // kept, anything else is wrapped. The cast to Object lets the instanceof compile even when
        // the static type could never be a DoubleCheck. IdentifierDefaults.INSTANCE is one shared
        // object, so each component caches its own value in its own wrapper.
        this.sdkIdentifier = (Object) identifierDefault instanceof DoubleCheck ? (Provider<String>) (Provider) identifierDefault : new DoubleCheck<>(identifierDefault);
        Provider<Context> errorContext = module.context;
        Provider<Clock> moduleClock = module.clock;
        ClockDefaultsProvider clockDefault = ClockDefaults.INSTANCE;
        Provider<String> contextIdentifier;
        // The local contextIdentifier is assigned inside the argument list. It is the same
        // provider as the field and is passed again to the request body. ClockDefaults.INSTANCE
        // goes in alongside the root clock.
        QuintProviderFactory errorReporterFactory = new QuintProviderFactory(errorContext, contextIdentifier = this.contextIdentifier, moduleClock, clockDefault, this.sdkIdentifier, 6);
        this.errorReporter = (Object) errorReporterFactory instanceof DoubleCheck ? (Provider<ErrorReporter>) (Provider) errorReporterFactory : new DoubleCheck<>(errorReporterFactory);
        // createNullable accepts a null requestParams, in which case get() yields null. Both
        // eventStore and requestParamsSignalSource then receive that null.
        this.requestParameters = InstanceFactory.createNullable(requestParams);
        BinaryProviderFactory eventStoreFactory = new BinaryProviderFactory(this.errorReporter, this.requestParameters, 7);
        this.eventStore = (Object) eventStoreFactory instanceof DoubleCheck ? (Provider<EventStore>) (Provider) eventStoreFactory : new DoubleCheck<>(eventStoreFactory);
        // One executor provider serves the graph. signalExecutor, signalExecutor2 and
        // signalExecutor3 further down are aliases of it, so every binding passed any of these
        // names receives this same provider.
        ExecutorProvider executor = ExecutorDefaults.INSTANCE;
        // Locals like this one copy a field right after it is assigned, and later lines pass the
        // copy. Copy and field are the same object, so either may be used, provided the copy is
        // taken after the assignment.
        Provider<ListenerPair<LoadListener>> signalBundleFactory = this.signalBundleFactory;
        Provider eventStoreListenerFactory = new DualProviderFactory(this.eventStore, executor, 12);
        this.eventStoreListener = !(eventStoreListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(eventStoreListenerFactory) : eventStoreListenerFactory;
        Provider<StateStore> stateStore = module.stateStore;
        Provider<EventStore> eventStore = this.eventStore;
        Provider<ListenerPair<LoadListener>> eventStoreListener = this.eventStoreListener;
        // stateLoader combines the root state store with requestExecutor and is cached;
        // stateSignal and adInterceptor read it.
        Provider stateLoaderFactory = new DualProviderFactory(stateStore, this.requestExecutor, 14);
        this.stateLoader = !(stateLoaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateLoaderFactory) : stateLoaderFactory;
        Provider<StateStore> stateStore2 = module.stateStore;
        Provider<RequestParameters> requestParameters = this.requestParameters;
        // stateStore2 is module.stateStore read a second time. stateSignal therefore sees the same
        // store both directly and through stateLoader.
        Provider stateSignalFactory = new PairProviderFactory(this.stateLoader, stateStore2, 8);
        this.stateSignal = !(stateSignalFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateSignalFactory) : stateSignalFactory;
        // idSource caches an object built from sdkIdentifier; attributionReporter and filterChain
        // depend on it.
        Provider idSourceFactory = new SingleProviderFactory(this.sdkIdentifier, 17);
        this.idSource = !(idSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(idSourceFactory) : idSourceFactory;
        Provider<TaskRunner> moduleTaskRunner = module.taskRunner;
        Provider<String> sdkIdentifier = this.sdkIdentifier;
        Provider<RequestQueue> requestState = this.requestState;
        // attributionReporter is cached from idSource, the root task runner and requestExecutor.
        // Every stateSignal-based binding takes it as its third input.
        Provider attributionReporterFactory = new TripleProviderFactory(this.idSource, moduleTaskRunner, this.requestExecutor, 3);
        this.attributionReporter = !(attributionReporterFactory instanceof DoubleCheck) ? new DoubleCheck<>(attributionReporterFactory) : attributionReporterFactory;
        Provider stateListenerFactory = new TernaryProviderFactory(this.stateSignal, executor, this.attributionReporter, 28);
        this.stateListener = !(stateListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateListenerFactory) : stateListenerFactory;
        Provider<AdapterRegistry> adapterRegistry = module.adapterRegistry;
        Provider<StateSignal> stateSignal = this.stateSignal;
        Provider<SdkEnvironment> sdkEnvironment = module.sdkEnvironment;
        Provider<AttributionReporter> attributionReporter = this.attributionReporter;
        Provider<ListenerPair<LoadListener>> stateListener = this.stateListener;
        Provider adapterTrackerFactory = new DualProviderFactory(adapterRegistry, sdkEnvironment, 15);
        this.adapterTracker = !(adapterTrackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(adapterTrackerFactory) : adapterTrackerFactory;
        // SignalModuleFactory, over the testAdRequestIdsToTestAdRequestIds module, adapterTracker
        // and the executor, builds nine listener sets in this constructor, with trailing integers
        // 0 through 8 each used once. This one, with 1, joins the load listener set as a
        // collection.
        this.signalBundleFactories = (Provider<Set<ListenerPair<LoadListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, executor, 1);
        // ListenerSetFactory over runtimeOptions is used nineteen times here, with trailing
        // integers 0 through 18 each used once. This set, with 5, is the second collection in the
        // load listener set.
        this.signalFactories = (Provider<Set<ListenerPair<LoadListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 5);
        // Uncached. Many bindings below take requestOptions, often through the local aliases
        // requestOptions and boundRequestOptions, which name this same provider.
        this.requestOptions = new RequestOptionsFactory(honeycombOptions);
        Provider<InspectorState> inspectorState = module.inspectorState;
        Provider<Set<ListenerPair<LoadListener>>> signalFactories = this.signalFactories;
        Provider<Set<ListenerPair<LoadListener>>> signalBundleFactories = this.signalBundleFactories;
        // Cached controller over the root inspector state and requestOptions. inspectorListener,
        // inspectorImpressionListener and inspectorDismissListener each pair it with the executor.
        Provider inspectorControllerFactory = new BinaryProviderFactory(inspectorState, this.requestOptions, 8);
        this.inspectorController = !(inspectorControllerFactory instanceof DoubleCheck) ? new DoubleCheck<>(inspectorControllerFactory) : inspectorControllerFactory;
        this.inspectorListener = (Provider<ListenerPair<LoadListener>>) (Provider) new TwoInputProviderFactory(this.inspectorController, executor, 14);
        Provider signalsStageDefault = SignalsStages.INSTANCE;
        Provider<InspectorController> inspectorController = this.inspectorController;
        // Both stage defaults are static singletons wrapped in DoubleCheck, so each component
        // caches its own stage objects.
        this.signalsStage = !(signalsStageDefault instanceof DoubleCheck) ? new DoubleCheck<>(signalsStageDefault) : signalsStageDefault;
        Provider rendererStageDefault = RendererStages.INSTANCE;
        Provider<ListenerPair<LoadListener>> inspectorListener = this.inspectorListener;
        this.rendererStage = !(rendererStageDefault instanceof DoubleCheck) ? new DoubleCheck<>(rendererStageDefault) : rendererStageDefault;
        int mapToken = MapFactory.TOKEN;
        Provider<RequestClient> requestClient = this.requestExecutor;
        // Stage providers keyed by pipeline stage
        MapBuilder stageBuilder = new MapBuilder<>(2);
        // Entries go into the builder's map cast to LinkedHashMap, which keeps insertion order,
        // SIGNALS then RENDERER. The cast throws ClassCastException if that map is any other type.
        // A second put with an existing key replaces the value instead of adding an entry.
        com.google.android.gms.internal.ads.f0 signalsKey = com.google.android.gms.internal.ads.f0.SIGNALS;
        Provider<AdRequestOptions> requestOptions = this.requestOptions;
        ((LinkedHashMap) stageBuilder.map).put(signalsKey, this.signalsStage);
        com.google.android.gms.internal.ads.f0 rendererKey = com.google.android.gms.internal.ads.f0.RENDERER;
        ((LinkedHashMap) stageBuilder.map).put(rendererKey, this.rendererStage);
        this.stageMap = stageBuilder.build();
        this.db = new StageManagerFactory(this.errorReporter, this.stageMap);
        Provider stageListenerFactory = new TwoInputProviderFactory(executor, this.db, 11);
        // Although typed as a set, this cached binding later enters the process listener set as a
        // collection provider, not as a single element.
        this.stageProcessListeners = !(stageListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(stageListenerFactory) : stageListenerFactory;
        int setToken = SetFactory.TOKEN;
        // SetFactory takes a list of single-element providers and a list of collection providers.
        // The collection list here is Collections.emptyList, which is immutable: adding to it
        // throws UnsupportedOperationException, so an extra collection would need a mutable list.
        List interceptorProviders = new ArrayList<>(1);
        List interceptorCollections = Collections.emptyList();
        interceptorProviders.add(DefaultInterceptors.INSTANCE);
        this.interceptorUrlList = new SetFactory<>(interceptorProviders, interceptorCollections);
        Provider<BackgroundExecutor> backgroundExecutor = module.backgroundExecutor;
        Provider adInterceptorFactory = new TripleProviderFactory(this.stateLoader, this.interceptorUrlList, backgroundExecutor, 1);
        this.adInterceptor = !(adInterceptorFactory instanceof DoubleCheck) ? new DoubleCheck<>(adInterceptorFactory) : adInterceptorFactory;
        List filterProviders = new ArrayList<>(1);
        List filterCollections = Collections.emptyList();
        filterProviders.add(DefaultFilters.INSTANCE);
        this.filterList = new SetFactory<>(filterProviders, filterCollections);
        // filterChain joins the one-filter set with idSource and is cached;
        // interceptorProcessListener combines it with adInterceptor and the executor.
        Provider filterChainFactory = new PairProviderFactory(this.filterList, this.idSource, 13);
        this.filterChain = !(filterChainFactory instanceof DoubleCheck) ? new DoubleCheck<>(filterChainFactory) : filterChainFactory;
        Provider interceptorListenerFactory = new TripleProviderFactory(this.adInterceptor, executor, this.filterChain, 0);
        this.interceptorProcessListener = !(interceptorListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(interceptorListenerFactory) : interceptorListenerFactory;
        this.adapterProcessListeners = (Provider<Set<ListenerPair<ProcessListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, executor, 8);
        // visibilityTracker is a cached static default. Besides visibilityMonitor, the fetcher and
        // preloadHandler take it through the local visibilityTracker.
        Provider visibilityTrackerDefault = VisibilityTrackers.INSTANCE;
        this.visibilityTracker = !(visibilityTrackerDefault instanceof DoubleCheck) ? new DoubleCheck<>(visibilityTrackerDefault) : visibilityTrackerDefault;
        this.visibilityMonitor = new VisibilityMonitorFactory(this.visibilityTracker);
        Provider visibilityListenerFactory = new BinaryProviderFactory(this.visibilityMonitor, executor, 10);
        this.visibilityProcessListener = !(visibilityListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(visibilityListenerFactory) : visibilityListenerFactory;
        // Process listeners: two single bindings, interceptorProcessListener and
        // visibilityProcessListener, and two collections, stageProcessListeners and
        // adapterProcessListeners. The adds are interleaved, but each goes to its own list, so
        // their mixed order does not change either list's contents.
        List listenerProviders = new ArrayList<>(2);
        Provider<ErrorReporter> errorReporter = this.errorReporter;
        List listenerCollections = new ArrayList<>(2);
        listenerCollections.add(this.stageProcessListeners);
        listenerProviders.add(this.interceptorProcessListener);
        listenerCollections.add(this.adapterProcessListeners);
        listenerProviders.add(this.visibilityProcessListener);
        this.processListeners = new SetFactory<>(listenerProviders, listenerCollections);
        this.processListenerSet = new ProcessListenerSetFactory(this.processListeners);
        Provider<ScheduledExecutorService> scheduledExecutor = module.scheduledExecutor;
        // processMonitor draws on the executor, the root scheduled executor and the wrapped
        // process listener set, and is cached.
        TripleProviderFactory processMonitorFactory = new TripleProviderFactory(executor, scheduledExecutor, this.processListenerSet, 17);
        this.processMonitor = (Object) processMonitorFactory instanceof DoubleCheck ? (Provider<ProcessMonitor>) (Provider) processMonitorFactory : new DoubleCheck<>(processMonitorFactory);
        Provider applicationContextFactory = new ModuleBindingFactory(honeycombOptions, this.context);
        this.applicationContext = !(applicationContextFactory instanceof DoubleCheck) ? new DoubleCheck<>(applicationContextFactory) : applicationContextFactory;
        // appInfo is uncached over applicationContext. packageInfo, built from both, is cached,
        // and both feed the package signal source and the request body.
        this.appInfo = new ApplicationInfoFactory(this.applicationContext);
        Provider packageInfoFactory = new TwoInputProviderFactory(this.applicationContext, this.appInfo, 15);
        this.packageInfo = !(packageInfoFactory instanceof DoubleCheck) ? new DoubleCheck<>(packageInfoFactory) : packageInfoFactory;
        Provider pendingIdentifierFactory = new PairProviderFactory(this.processMonitor, this.applicationContext, 12);
        this.pendingIdentifier = !(pendingIdentifierFactory instanceof DoubleCheck) ? new DoubleCheck<>(pendingIdentifierFactory) : pendingIdentifierFactory;
        Provider<RequestExecutor> clockExecutor = module.requestExecutor;
        // clientRequestBuilderProvider feeds exactly three bindings: context, requestExecutor and
        // this clock.
        this.clientClock = new TimeProviderFactory(clientRequestBuilderProvider, clockExecutor);
        // viewModule is used only here. viewGroup feeds the two view signal sources and, through
        // the local viewGroup, recursiveRenderer.
        this.viewGroup = new ViewGroupFactory(viewModule);
        Provider<ListeningExecutor> listeningExecutor = module.listeningExecutor;
        Provider<AdapterTracker> adapterTracker = this.adapterTracker;
        Provider<TimeProvider> clientClock = this.clientClock;
        // viewSignalSource takes the root listening executor rather than the shared executor,
        // along with context, requestOptions and viewGroup.
        this.viewSignalSource = (Provider<ViewSignalSource>) (Provider) new QuadProviderFactory(listeningExecutor, this.context, requestOptions, this.viewGroup, 20);
        List keywordProviders = new ArrayList<>(1);
        List keywordCollections = Collections.emptyList();
        StaticProvider keywordDefault = KeywordDefaults.INSTANCE;
        // KeywordDefaults.INSTANCE is kept in keywordDefault. It is also passed as itself,
        // bypassing the set, to compositeSignalSource, appStateSignalSource, scheduledSignalSource
        // and renderingPipeline.
        keywordProviders.add(keywordDefault);
        this.languageResolver = new SetFactory<>(keywordProviders, keywordCollections);
        this.viewHierarchySignalSource = (Provider<ViewHierarchySignalSource>) (Provider) new QuadProviderFactory(executor, this.viewGroup, this.applicationContext, this.languageResolver, 25);
        Provider<BackgroundExecutor> backgroundExecutor2 = module.backgroundExecutor;
        Provider<PendingResult<String>> pendingIdentifier = this.pendingIdentifier;
        Provider<ViewGroup> viewGroup = this.viewGroup;
        Provider<VisibilityTracker> visibilityTracker = this.visibilityTracker;
        Provider<RequestClient> boundRequestClient;
        Provider<AdRequestOptions> boundRequestOptions;
        // requestBuilder is cached over the background executor, requestClient and requestOptions.
        // The locals boundRequestClient and boundRequestOptions are set inside the argument list
        // and reused below.
        Provider requestBuilderFactory = new TernaryProviderFactory(backgroundExecutor2, boundRequestClient = requestClient, boundRequestOptions = requestOptions, 12);
        this.requestBuilder = !(requestBuilderFactory instanceof DoubleCheck) ? new DoubleCheck<>(requestBuilderFactory) : requestBuilderFactory;
        Provider<BackgroundExecutor> backgroundExecutor3 = module.backgroundExecutor;
        Provider<ProcessMonitor> processMonitor = this.processMonitor;
        TwoInputProviderFactory versionCodeFactory = new TwoInputProviderFactory(backgroundExecutor3, this.requestBuilder, 3);
        this.versionCode = (Object) versionCodeFactory instanceof DoubleCheck ? (Provider<AdRequestState>) (Provider) versionCodeFactory : new DoubleCheck<>(versionCodeFactory);
        this.versionName = new RequestIdFactory(honeycombOptions, this.versionCode);
        Provider<String> moduleIdentifier = module.identifier;
        // The queue signal source combines versionName, the root identifier, versionCode,
        // requestState and requestOptions.
        this.signals = (Provider<QueueSignalSource>) (Provider) new QuintProviderFactory(this.versionName, moduleIdentifier, this.versionCode, requestState, boundRequestOptions, 11);
        Provider<SignalSource<SignalBundle>> signalSource = module.signalSource;
        Provider<String> versionName = this.versionName;
        Provider<RequestExecutor> moduleRequestExecutor2 = module.requestExecutor;
        Provider<AdRequestState> versionCode = this.versionCode;
        Provider<QueueSignalSource> signals = this.signals;
        // module.signalSource feeds this bundle source and is also added to localMixins by itself,
        // so it reaches the signal set twice: once directly and once through signals2.
        this.signals2 = (Provider<BundleSignalSource>) (Provider) new QuadProviderFactory(signalSource, boundRequestOptions, this.context, moduleRequestExecutor2, 21);
        Provider<BackgroundExecutor> backgroundExecutor4 = module.backgroundExecutor;
        this.optionsSignalSource = (Provider<OptionsSignalSource>) (Provider) new TwoInputProviderFactory(backgroundExecutor4, boundRequestOptions, 17);
        Provider<OptionsSignalSource> optionsSignalSource = this.optionsSignalSource;
        ExecutorProvider signalExecutor;
        // From here on, each signal source is an uncached factory later collected into
        // localMixins. Most take the shared executor, now aliased signalExecutor and then
        // signalExecutor2.
        this.contextSignalSource = (Provider<ContextSignalSource>) (Provider) new TripleProviderFactory(signalExecutor = executor, this.context, this.languageResolver, 10);
        Provider<PreferenceStore> preferenceStore = module.preferenceStore;
        Provider<ContextSignalSource> contextSignalSource = this.contextSignalSource;
        Provider<DeviceInfo> deviceInfo = module.deviceInfo;
        Provider<BundleSignalSource> signals2 = this.signals2;
        Provider<SignalConfig> signalConfig = module.signalConfig;
        Provider<ViewHierarchySignalSource> viewHierarchySignalSource = this.viewHierarchySignalSource;
        this.deviceSignalSource = (Provider<DeviceSignalSource>) (Provider) new QuadProviderFactory(signalExecutor, preferenceStore, deviceInfo, signalConfig, 22);
        this.appContextSignalSource = (Provider<AppContextSignalSource>) (Provider) new BinaryProviderFactory(this.applicationContext, signalExecutor, 13);
        this.keywordSignalSource = new SingleProviderFactory(this.languageResolver, 21);
        // extras is an uncached Bundle from honeycombOptions; only extrasSignalSource reads it.
        this.extras = new ExtrasFactory(honeycombOptions);
        this.extrasSignalSource = (Provider<ExtrasSignalSource>) (Provider) new TwoInputProviderFactory(signalExecutor, this.extras, 21);
        this.localeSignalSource = (Provider<LocaleSignalSource>) (Provider) new TwoInputProviderFactory(this.context, signalExecutor, 19);
        Provider<LocaleSignalSource> localeSignalSource = this.localeSignalSource;
        this.packageSignalSource = (Provider<PackageSignalSource>) (Provider) new DualProviderFactory(this.appInfo, this.packageInfo, 22);
        Provider<PackageInfo> packageInfo = this.packageInfo;
        // requestParameters comes from createNullable, so this source may receive null when the
        // constructor was given none.
        this.requestParamsSignalSource = (Provider<RequestParamsSignalSource>) (Provider) new SingleProviderFactory(requestParameters, 27);
        Provider<Clock> moduleClock2 = module.clock;
        Provider<ApplicationInfo> appInfo = this.appInfo;
        Provider<RequestParamsSignalSource> requestParamsSignalSource = this.requestParamsSignalSource;
        Provider<PackageSignalSource> packageSignalSource = this.packageSignalSource;
        ExecutorProvider signalExecutor2;
        this.clientSignalSource = (Provider<ClientSignalSource>) (Provider) new QuadProviderFactory(signalExecutor2 = signalExecutor, boundRequestOptions, moduleClock2, boundRequestClient, 23);
        this.resourceSignalSource = (Provider<ResourceSignalSource>) (Provider) new TwoInputProviderFactory(signalExecutor2, this.context, 18);
        Provider<IdentifierClient> identifierClient = module.identifierClient;
        Provider<ResourceSignalSource> resourceSignalSource = this.resourceSignalSource;
        Provider<ClientSignalSource> clientSignalSource = this.clientSignalSource;
        Provider taskRunnerFactory = new TripleProviderFactory(identifierClient, this.context, signalExecutor2, 2);
        // The identifier task is wrapped so identifierSignalSource and any later reader share one
        // wrapper.
        this.taskRunner = !(taskRunnerFactory instanceof DoubleCheck) ? new DoubleCheck<>(taskRunnerFactory) : taskRunnerFactory;
        this.identifierSignalSource = (Provider<IdentifierSignalSource>) (Provider) new BinaryProviderFactory(this.taskRunner, signalExecutor2, 12);
        Provider<Clock> moduleClock3 = module.clock;
        Provider<IdentifierSignalSource> identifierSignalSource = this.identifierSignalSource;
        this.timingSignalSource = (Provider<TimingSignalSource>) (Provider) new TripleProviderFactory(signalExecutor2, this.context, moduleClock3, 12);
        this.displaySignalSource = (Provider<DisplaySignalSource>) (Provider) new DualProviderFactory(signalExecutor2, this.context, 24);
        Provider<DisplaySignalSource> displaySignalSource = this.displaySignalSource;
        this.executorSignalSource = (Provider<ExecutorSignalSource>) (Provider) new SingleProviderFactory(signalExecutor2, 26);
        Provider<NetworkMonitor> networkMonitor = module.networkMonitor;
        Provider<ExecutorSignalSource> executorSignalSource = this.executorSignalSource;
        Provider<TimingSignalSource> timingSignalSource = this.timingSignalSource;
        this.networkSignalSource = (Provider<NetworkSignalSource>) (Provider) new TripleProviderFactory(networkMonitor, signalExecutor2, this.context, 11);
        this.runtimeSignalSource = (Provider<RuntimeSignalSource>) (Provider) new SingleProviderFactory(signalExecutor2, 25);
        Provider<RenderConfig> renderConfig = module.renderConfig;
        Provider<RuntimeSignalSource> runtimeSignalSource = this.runtimeSignalSource;
        Provider<NetworkSignalSource> networkSignalSource = this.networkSignalSource;
        this.renderSignalSource = (Provider<RenderSignalSource>) (Provider) new TwoInputProviderFactory(signalExecutor2, renderConfig, 20);
        Provider<RequestExecutor> moduleRequestExecutor3 = module.requestExecutor;
        Provider<RenderSignalSource> renderSignalSource = this.renderSignalSource;
        this.transportSignalSource = (Provider<TransportSignalSource>) (Provider) new PairProviderFactory(signalExecutor2, moduleRequestExecutor3, 15);
        Provider<PreferenceStore> preferenceStore2 = module.preferenceStore;
        Provider<TransportSignalSource> transportSignalSource = this.transportSignalSource;
        // preferenceSnapshot is cached over the root preference store. compositeSignalSource and
        // bannerSizeResolver take it, and compositeSignalSource also reads the store directly
        // through preferenceStore3.
        Provider preferenceSnapshotFactory = new SingleProviderFactory(preferenceStore2, 18);
        this.preferenceSnapshot = !(preferenceSnapshotFactory instanceof DoubleCheck) ? new DoubleCheck<>(preferenceSnapshotFactory) : preferenceSnapshotFactory;
        Provider<ScheduledExecutorService> scheduledExecutor2 = module.scheduledExecutor;
        Provider<TaskScheduler> taskScheduler = module.taskScheduler;
        Provider<PreferenceStore> preferenceStore3 = module.preferenceStore;
        Provider<ExtrasSignalSource> extrasSignalSource = this.extrasSignalSource;
        // Eight inputs: executor, scheduled executor, KeywordDefaults, task scheduler,
        // applicationContext, requestOptions, preferenceSnapshot and the preference store.
        this.compositeSignalSource = (Provider<CompositeSignalSource>) (Provider) new OctoProviderFactory(signalExecutor2, scheduledExecutor2, keywordDefault, taskScheduler, this.applicationContext, boundRequestOptions, this.preferenceSnapshot, preferenceStore3, 1);
        this.storageSignalSource = (Provider<StorageSignalSource>) (Provider) new BinaryProviderFactory(signalExecutor2, this.context, 14);
        // requestInfo is wrapped with createNullable too, so requestInfoSignalSource may receive
        // null.
        this.requestInfoProvider = InstanceFactory.createNullable(requestInfo);
        Provider<PreferenceSnapshot> preferenceSnapshot = this.preferenceSnapshot;
        this.requestInfoSignalSource = (Provider<RequestInfoSignalSource>) (Provider) new SingleProviderFactory(this.requestInfoProvider, 23);
        Provider versionDefault = VersionDefaults.INSTANCE;
        // versionString is a cached static default. versionSignalSource is its sole reader,
        // pairing it with sdkIdentifier through the alias boundSdkIdentifier, which the request
        // body reuses.
        this.versionString = !(versionDefault instanceof DoubleCheck) ? new DoubleCheck<>(versionDefault) : versionDefault;
        Provider<RequestInfoSignalSource> requestInfoSignalSource = this.requestInfoSignalSource;
        Provider<StorageSignalSource> storageSignalSource = this.storageSignalSource;
        Provider<String> boundSdkIdentifier;
        this.versionSignalSource = (Provider<VersionSignalSource>) (Provider) new DualProviderFactory(boundSdkIdentifier = sdkIdentifier, this.versionString, 23);
        Provider<AppState> appState = module.appState;
        this.appStateSignalSource = (Provider<AppStateSignalSource>) (Provider) new QuadProviderFactory(signalExecutor2, appState, boundRequestOptions, keywordDefault, 24);
        Provider<InspectorState> inspectorState2 = module.inspectorState;
        Provider<AppStateSignalSource> appStateSignalSource = this.appStateSignalSource;
        this.inspectorSignalSource = (Provider<InspectorSignalSource>) (Provider) new DualProviderFactory(signalExecutor2, inspectorState2, 21);
        Provider<ScheduledExecutorService> scheduledExecutor3 = module.scheduledExecutor;
        Provider<SdkEnvironment> sdkEnvironment2 = module.sdkEnvironment;
        Provider<InspectorSignalSource> inspectorSignalSource = this.inspectorSignalSource;
        // Six inputs: executor, scheduled executor, KeywordDefaults, applicationContext,
        // requestOptions and the root SDK environment.
        this.scheduledSignalSource = (Provider<ScheduledSignalSource>) (Provider) new HexProviderFactory(signalExecutor2, scheduledExecutor3, keywordDefault, this.applicationContext, boundRequestOptions, sdkEnvironment2, 4);
        this.requestOptionsSignalSource = (Provider<RequestOptionsSignalSource>) (Provider) new PairProviderFactory(signalExecutor2, boundRequestOptions, 17);
        Provider<Context> applicationContext = this.applicationContext;
        this.applicationSignalSource = (Provider<ApplicationSignalSource>) (Provider) new SingleProviderFactory(this.context, 22);
        // The list is created with room for its thirty-four adds, all single-element providers,
        // and the collection list is empty. module.signalSource and module.extraSignal are the two
        // root providers among them; the rest are built above.
        List signalProviderList = new ArrayList<>(34);
        List signalCollectionList = Collections.emptyList();
        signalProviderList.add(this.viewSignalSource);
        signalProviderList.add(viewHierarchySignalSource);
        signalProviderList.add(signals);
        signalProviderList.add(signals2);
        signalProviderList.add(optionsSignalSource);
        signalProviderList.add(contextSignalSource);
        signalProviderList.add(this.deviceSignalSource);
        signalProviderList.add(this.appContextSignalSource);
        signalProviderList.add(this.keywordSignalSource);
        signalProviderList.add(extrasSignalSource);
        signalProviderList.add(localeSignalSource);
        signalProviderList.add(packageSignalSource);
        signalProviderList.add(requestParamsSignalSource);
        signalProviderList.add(clientSignalSource);
        signalProviderList.add(resourceSignalSource);
        signalProviderList.add(identifierSignalSource);
        signalProviderList.add(timingSignalSource);
        signalProviderList.add(module.signalSource);
        signalProviderList.add(displaySignalSource);
        signalProviderList.add(module.extraSignal);
        signalProviderList.add(executorSignalSource);
        signalProviderList.add(networkSignalSource);
        signalProviderList.add(runtimeSignalSource);
        signalProviderList.add(renderSignalSource);
        signalProviderList.add(transportSignalSource);
        signalProviderList.add(this.compositeSignalSource);
        signalProviderList.add(storageSignalSource);
        signalProviderList.add(requestInfoSignalSource);
        signalProviderList.add(this.versionSignalSource);
        signalProviderList.add(appStateSignalSource);
        signalProviderList.add(inspectorSignalSource);
        signalProviderList.add(this.scheduledSignalSource);
        signalProviderList.add(this.requestOptionsSignalSource);
        signalProviderList.add(this.applicationSignalSource);
        this.localMixins = new SetFactory<>(signalProviderList, signalCollectionList);
        this.mixins = new SignalCollectorFactory<>((Provider) signalExecutor2, this.localMixins);
        Provider<Clock> moduleClock4 = module.clock;
        StringConstantProvider sdkVersionDefault = SdkVersionDefaults.INSTANCE;
        // The request body gathers processMonitor, the root clock, appInfo, contextIdentifier, the
        // static SDK version default, packageInfo, pendingIdentifier, clientClock, sdkIdentifier
        // and mixins, and is left uncached.
        this.requestBody = new AdRequestBodyFactory(processMonitor, moduleClock4, appInfo, contextIdentifier, (Provider) sdkVersionDefault, packageInfo, pendingIdentifier, clientClock, boundSdkIdentifier, this.mixins);
        this.networkStatus = new NetworkStatusFactory(this.context);
        Provider<ListeningExecutor> secondaryExecutor = module.secondaryExecutor;
        this.networkStatusChecker = new NetworkStatusCheckerFactory(this.networkStatus, secondaryExecutor);
        // The fetcher reads the request body above, so 519 must come first. The network status
        // checker comes from networkStatus plus module.secondaryExecutor.
        this.adFetcher = new AdFetcherFactory(this.context, this.requestBody, visibilityTracker, this.networkStatusChecker, clientClock);
        Provider<TimeProvider> boundClientClock;
        // fetchTracker is cached over the fetcher and clientClock, aliased boundClientClock for
        // reuse; fetchListener and fetchLeaveListener both take it.
        Provider fetchTrackerFactory = new PairProviderFactory(this.adFetcher, boundClientClock = clientClock, 14);
        this.fetchTracker = !(fetchTrackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(fetchTrackerFactory) : fetchTrackerFactory;
        Provider fetchListenerFactory = new DualProviderFactory(this.fetchTracker, signalExecutor2, 19);
        this.fetchListener = !(fetchListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(fetchListenerFactory) : fetchListenerFactory;
        // Load listeners: five single bindings and two collections. The lists are sized to match,
        // 5 and 2, and each add goes to the list that matches the provider's type.
        List loadListenerProviders = new ArrayList<>(5);
        List loadListenerCollections = new ArrayList<>(2);
        loadListenerProviders.add(signalBundleFactory);
        loadListenerProviders.add(eventStoreListener);
        loadListenerProviders.add(stateListener);
        loadListenerCollections.add(signalBundleFactories);
        loadListenerCollections.add(signalFactories);
        loadListenerProviders.add(inspectorListener);
        loadListenerProviders.add(this.fetchListener);
        this.loadListeners = new SetFactory<>(loadListenerProviders, loadListenerCollections);
        // The load event dispatcher wraps the full load listener set. It is returned by
        // getLoadEventDispatcher and reused through boundLoadEventDispatcher at 661 and 694.
        ModuleProviderFactory loadDispatcherFactory = new ModuleProviderFactory(runtimeOptions, this.loadListeners);
        // Either branch leaves a DoubleCheck in the field, so getLoadEventDispatcher and every
        // consumer share one dispatcher.
        this.loadEventDispatcher = (Object) loadDispatcherFactory instanceof DoubleCheck ? (Provider<LoadEventDispatcher>) (Provider) loadDispatcherFactory : new DoubleCheck<>(loadDispatcherFactory);
        Provider<AdRequestState> boundVersionCode;
        // EventListenerFactory over the EventModule and versionCode; the same pair with 0 gives
        // eventVisibilityListener. boundVersionCode is set here for the later event bindings.
        this.eventImpressionListener = (Provider<ListenerPair<ImpressionListener>>) (Provider) new EventListenerFactory(sdkPingSourceSetProvider, boundVersionCode = versionCode, 1);
        Provider eventStoreImpressionFactory = new DualProviderFactory(eventStore, signalExecutor2, 13);
        this.eventStoreImpressionListener = !(eventStoreImpressionFactory instanceof DoubleCheck) ? new DoubleCheck<>(eventStoreImpressionFactory) : eventStoreImpressionFactory;
        Provider<Clock> moduleClock5 = module.clock;
        Provider<DeviceInfo> deviceInfo2 = module.deviceInfo;
        // impressionReporter caches an object built from context, requestOptions, the root clock,
        // clientClock and the root device info. configImpressionListener, in its own DoubleCheck,
        // is its sole consumer.
        Provider impressionReporterFactory = new QuintProviderFactory(this.context, boundRequestOptions, moduleClock5, boundClientClock, deviceInfo2, 2);
        this.impressionReporter = !(impressionReporterFactory instanceof DoubleCheck) ? new DoubleCheck<>(impressionReporterFactory) : impressionReporterFactory;
        Provider configListenerFactory = new ConfigListenerFactory(configModule, this.impressionReporter);
        this.configImpressionListener = !(configListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(configListenerFactory) : configListenerFactory;
        Provider<AdFetchTracker> fetchTracker = this.fetchTracker;
        Provider<StateSignal> boundStateSignal;
        Provider<AttributionReporter> boundAttributionReporter;
        // stateImpressionListener repeats the stateListener inputs with 26. The aliases
        // boundStateSignal and boundAttributionReporter set here are reused by clickListener.
        Provider stateImpressionListenerFactory = new TernaryProviderFactory(boundStateSignal = stateSignal, signalExecutor2, boundAttributionReporter = attributionReporter, 26);
        this.stateImpressionListener = !(stateImpressionListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateImpressionListenerFactory) : stateImpressionListenerFactory;
        Provider<AdRequestBody> requestBody = this.requestBody;
        Provider<LoadEventDispatcher> loadEventDispatcher = this.loadEventDispatcher;
        this.adapterImpressionListeners = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, adapterTracker, signalExecutor2, 4);
        this.runtimeImpressionListeners = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 14);
        this.inspectorImpressionListener = (Provider<ListenerPair<ImpressionListener>>) (Provider) new DualProviderFactory(inspectorController, signalExecutor2, 16);
        Provider<NetworkMonitor> networkMonitor2 = module.networkMonitor;
        // impressionTracker over context and the root network monitor is left uncached;
        // impressionTrackerListener, built over it with the executor, is cached.
        this.impressionTracker = new ImpressionTrackerFactory(this.context, networkMonitor2);
        Provider impressionTrackerListenerFactory = new DualProviderFactory(this.impressionTracker, signalExecutor2, 18);
        this.impressionTrackerListener = !(impressionTrackerListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(impressionTrackerListenerFactory) : impressionTrackerListenerFactory;
        // Impression listeners: six single bindings, plus the adapter and runtime sets as
        // collections. The list sizes 6 and 2 match the adds.
        List impressionListenerProviders = new ArrayList<>(6);
        Provider<Context> boundContext = this.context;
        List impressionListenerCollections = new ArrayList<>(2);
        impressionListenerProviders.add(this.eventImpressionListener);
        impressionListenerProviders.add(this.eventStoreImpressionListener);
        impressionListenerProviders.add(this.configImpressionListener);
        impressionListenerProviders.add(this.stateImpressionListener);
        impressionListenerCollections.add(this.adapterImpressionListeners);
        impressionListenerCollections.add(this.runtimeImpressionListeners);
        impressionListenerProviders.add(this.inspectorImpressionListener);
        impressionListenerProviders.add(this.impressionTrackerListener);
        this.ads = new SetFactory<>(impressionListenerProviders, impressionListenerCollections);
        this.impressionEventDispatcher = new ImpressionEventDispatcherFactory(this.ads);
        // clickListener reuses the stateSignal, executor and attributionReporter inputs with 27
        // and is the click set's one element.
        Provider clickListenerFactory = new TernaryProviderFactory(boundStateSignal, signalExecutor2, boundAttributionReporter, 27);
        this.clickListener = !(clickListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(clickListenerFactory) : clickListenerFactory;
        List clickListenerProviders = new ArrayList<>(1);
        List clickListenerCollections = Collections.emptyList();
        clickListenerProviders.add(this.clickListener);
        this.clickListeners = new SetFactory<>(clickListenerProviders, clickListenerCollections);
        this.clickEventDispatcher = new ClickEventDispatcherFactory(this.clickListeners);
        Provider<SdkEnvironment> sdkEnvironment3 = module.sdkEnvironment;
        Provider<Clock> moduleClock6 = module.clock;
        // renderingPipeline takes the root SDK environment, context, clock, requestOptions, the
        // executor, KeywordDefaults and both the impression and click dispatchers. adLoader
        // receives it through the local renderingPipeline.
        this.renderingPipeline = new RenderingPipelineFactory(sdkEnvironment3, boundContext, moduleClock6, boundRequestOptions, (Provider) signalExecutor2, (Provider) keywordDefault, this.impressionEventDispatcher, this.clickEventDispatcher);
        Provider<SettingsModule> moduleSettings = module.settingsModule;
        // The NPA handler sits in its own single-entry map; the registry below receives the two
        // maps as separate arguments.
        this.npaSettingHandler = new UnaryProviderFactory(moduleSettings, 8);
        MapBuilder settingBuilder = new MapBuilder<>(1);
        ((LinkedHashMap) settingBuilder.map).put("setAppMeasurementNPA", this.npaSettingHandler);
        this.settingHandlers = settingBuilder.build();
        Provider<Context> boundApplicationContext;
        // Each setting handler is a UnaryProviderFactory with its own trailing integer, and only
        // contentUrlSettingHandler is wrapped in DoubleCheck. boundApplicationContext,
        // contentClock and consentContext are aliases set inside these argument lists.
        this.cookieSettingHandler = (Provider<ContextSettingHandler>) (Provider) new UnaryProviderFactory(boundApplicationContext = applicationContext, 9);
        Provider<RenderConfig> renderConfig2 = module.renderConfig;
        this.renderInBrowserSettingHandler = (Provider<ContextSettingHandler>) (Provider) new UnaryProviderFactory(renderConfig2, 7);
        Provider<TimeProvider> contentClock;
        Provider contentUrlSettingFactory = new UnaryProviderFactory(contentClock = boundClientClock, 2);
        this.contentUrlSettingHandler = !(contentUrlSettingFactory instanceof DoubleCheck) ? new DoubleCheck<>(contentUrlSettingFactory) : contentUrlSettingFactory;
        this.contentVerticalSettingHandler = (Provider<ContentSettingHandler>) (Provider) new UnaryProviderFactory(contentClock, 3);
        Provider<Context> consentContext;
        this.consentConfigSettingHandler = (Provider<ConsentSettingHandler>) (Provider) new UnaryProviderFactory(consentContext = boundContext, 6);
        // inspectorState3, 4 and 5 all read module.inspectorState. The gesture, test-mode and
        // policy-violation handlers differ only in their trailing integers 4, 10 and 5.
        Provider<InspectorState> inspectorState3 = module.inspectorState;
        this.inspectorGestureSettingHandler = (Provider<InspectorSettingHandler>) (Provider) new UnaryProviderFactory(inspectorState3, 4);
        Provider<InspectorState> inspectorState4 = module.inspectorState;
        this.testModeSignal = (Provider<InspectorSettingHandler>) (Provider) new UnaryProviderFactory(inspectorState4, 10);
        Provider<InspectorState> inspectorState5 = module.inspectorState;
        Provider<RenderingPipeline> renderingPipeline = this.renderingPipeline;
        this.policyViolationsSettingHandler = (Provider<InspectorSettingHandler>) (Provider) new UnaryProviderFactory(inspectorState5, 5);
        // Setting handlers keyed by the setting name they apply
        MapBuilder handlerBuilder = new MapBuilder<>(8);
        // handlerMap and the later casts reach the same builder map, so the eight keys sit in
        // insertion order; putting one key twice would leave a single entry holding the later
        // value.
        LinkedHashMap handlerMap = (LinkedHashMap) handlerBuilder.map;
        Provider<ImpressionEventDispatcher> impressionEventDispatcher = this.impressionEventDispatcher;
        handlerMap.put("setCookie", this.cookieSettingHandler);
        ((LinkedHashMap) handlerBuilder.map).put("setRenderInBrowser", this.renderInBrowserSettingHandler);
        ((LinkedHashMap) handlerBuilder.map).put("contentUrlOptedOutSetting", this.contentUrlSettingHandler);
        ((LinkedHashMap) handlerBuilder.map).put("contentVerticalOptedOutSetting", this.contentVerticalSettingHandler);
        ((LinkedHashMap) handlerBuilder.map).put("setAppMeasurementConsentConfig", this.consentConfigSettingHandler);
        ((LinkedHashMap) handlerBuilder.map).put("setInspectorGesture", this.inspectorGestureSettingHandler);
        ((LinkedHashMap) handlerBuilder.map).put("setTestMode", this.testModeSignal);
        ((LinkedHashMap) handlerBuilder.map).put("setPolicyViolations", this.policyViolationsSettingHandler);
        this.configHandlers = handlerBuilder.build();
        this.settingHandlerRegistry = new SettingHandlerRegistryFactory(this.settingHandlers, this.configHandlers);
        Provider<CacheStore> cacheStore = module.cacheStore;
        Provider<Tracker> tracker = module.tracker;
        Provider<StatsCollector> statsCollector = module.statsCollector;
        Provider<TaskRunner> moduleTaskRunner2 = module.taskRunner;
        // The store-backed ad cache comes from the root cache store, tracker, stats collector and
        // task runner; loadCoordinator is its sole consumer.
        this.storeAdCache = new AdCacheFactory(cacheStore, tracker, statsCollector, moduleTaskRunner2);
        Provider preloadStateDefault = PreloadStates.INSTANCE;
        // preloadState is a cached static default. loadCoordinator, loadPipeline and adLoader all
        // receive this wrapper, so they share one PreloadState within this component.
        this.preloadState = !(preloadStateDefault instanceof DoubleCheck) ? new DoubleCheck<>(preloadStateDefault) : preloadStateDefault;
        Provider<BackgroundExecutor> backgroundExecutor5 = module.backgroundExecutor;
        Provider<FeatureFlags> featureFlags = module.featureFlags;
        // DoubleCheck.provider has the same effect as the instanceof pattern above. The
        // coordinator shares preloadState with the load pipeline at 694 and the ad
        // loader at 725.
        this.loadCoordinator = DoubleCheck.provider(new AdLoadCoordinatorFactory(runtimeOptions, backgroundExecutor5, this.storeAdCache, this.preloadState, featureFlags));
        // clientOptions is an uncached RequestSettings from honeycombOptions; responseParser takes
        // it.
        this.clientOptions = new RequestSettingsFactory(honeycombOptions);
        Provider<Clock> moduleClock7 = module.clock;
        // These RootComponent static accessors run now, during construction, and their providers
        // are passed on as raw types. Several of the same accessors are called again further down
        // for other bindings.
        Provider adConfig = RootComponent.adConfigProvider(module);
        Provider logging = RootComponent.loggingProvider(module);
        Provider networkClient = RootComponent.networkClientProvider(module);
        // Cached parser over loadCoordinator, the root clock, versionName, ad config,
        // applicationContext, clientOptions, logging and the network client.
        this.responseParser = DoubleCheck.provider(new OctoProviderFactory(this.loadCoordinator, moduleClock7, versionName, adConfig, boundApplicationContext, this.clientOptions, logging, networkClient, 2));
        // InstanceFactory.create wraps this component while the constructor is still running; no
        // line of this constructor calls get() on it.
        this.adComponent = InstanceFactory.create(this);
        this.rtbBannerInitializer = new RtbBannerInitializerFactory(boundApplicationContext, this.adComponent);
        // bannerSizeResolver reads the cached preferenceSnapshot through its local copy.
        this.bannerSizeResolver = new BannerSizeResolverFactory(preferenceSnapshot);
        Provider rendererExecutor = RootComponent.rendererExecutorProvider(module);
        // rtbRenderer combines processMonitor, the renderer executor, rtbBannerInitializer and
        // bannerSizeResolver, and is stored under RtbRendererBanner below.
        this.rtbRenderer = (Provider<Renderer<Ad>>) (Provider) new QuadProviderFactory(processMonitor, rendererExecutor, this.rtbBannerInitializer, this.bannerSizeResolver, 1);
        Provider delayExecutor = RootComponent.delayExecutorProvider(module);
        Provider storage = RootComponent.storageProvider(module);
        Provider<SetBuilder> settingHandlerRegistry = this.settingHandlerRegistry;
        // webViewPool is cached. consentContext here is the plain context provider, aliased while
        // the consent handler was built, and the pool goes only into adWebViewFactory.
        this.webViewPool = DoubleCheck.provider(new TernaryProviderFactory(consentContext, delayExecutor, storage, 1));
        // serviceModule is used only here. debugSettings feeds adWebViewFactory and
        // recursiveRenderer.
        this.debugSettings = new DebugSettingsFactory(serviceModule);
        RenderDefaultsProvider renderDefault = RenderDefaults.INSTANCE;
        Provider networkClient2 = RootComponent.networkClientProvider(module);
        Provider webViewFactory = RootComponent.webViewFactoryProvider(module);
        Provider cookieManager = RootComponent.cookieManagerProvider(module);
        // Cached factory with eight inputs; errorReporter is the local copy of the cached
        // reporter, and webViewPool is the cached pool above.
        this.adWebViewFactory = DoubleCheck.provider(new OctoProviderFactory(renderDefault, boundApplicationContext, networkClient2, this.webViewPool, webViewFactory, cookieManager, errorReporter, this.debugSettings, 0));
        Provider webViewFactory2 = RootComponent.webViewFactoryProvider(module);
        // Cached transformer over applicationContext, the root web view factory and
        // requestOptions; firstPartyRenderer takes it.
        this.responseTransformer = DoubleCheck.provider(new TernaryProviderFactory(boundApplicationContext, webViewFactory2, boundRequestOptions, 17));
        Provider eventBus = RootComponent.eventBusProvider(module);
        // The first-party renderer reuses adComponent, the web view factory and the
        // response transformer. It also feeds the delayed renderer at 661 and the first-party
        // entry at 662.
        this.firstPartyRenderer = new FirstPartyRendererFactory(this.adComponent, boundApplicationContext, eventBus, this.adWebViewFactory, boundRequestOptions, this.responseTransformer);
        // boundLoadEventDispatcher is assigned inside the next argument list and reused by
        // loadPipeline, so both receive the cached dispatcher.
        Provider delayExecutor2 = RootComponent.delayExecutorProvider(module);
        Provider boundLoadEventDispatcher;
        this.delayedBannerRenderer = new DelayedBannerRendererFactory(this.adComponent, this.firstPartyRenderer, boundLoadEventDispatcher = loadEventDispatcher, delayExecutor2, (Provider) signalExecutor2);
        // FirstPartyRendererBanner is built from requestOptions, delayedBannerRenderer and
        // firstPartyRenderer, so the delayed renderer is reachable both under its own map key and
        // through this one.
        this.firstPartyBannerRenderer = (Provider<Renderer<Ad>>) (Provider) new TernaryProviderFactory(boundRequestOptions, this.delayedBannerRenderer, this.firstPartyRenderer, 9);
        this.rendererSwitchFlag = new RendererSwitchFlagFactory(boundRequestOptions);
        // requestModuleProvider, runtimeConfigProvider and settingsProvider wrap the same module
        // objects held in clientContext, runtimeConfig and settings; with rendererOptionsProvider
        // they feed recursiveRenderer.
        this.requestModuleProvider = new RequestModuleProviderFactory(honeycombOptions);
        this.rendererOptionsProvider = new RendererOptionsFactory(rendererOptions);
        Provider<PreloadState> preloadState = this.preloadState;
        this.runtimeConfigProvider = new ListenerModuleProviderFactory(runtimeOptions);
        this.settingsProvider = new SettingsModuleProviderFactory(runtimeSettings);
        Provider rendererFactory = RootComponent.rendererFactoryProvider(module);
        // viewGroup is the view group provider copied at 377.
        this.recursiveRenderer = new RecursiveRendererFactory(rendererFactory, this.requestModuleProvider, this.rendererOptionsProvider, this.runtimeConfigProvider, this.settingsProvider, this.debugSettings, viewGroup);
        Provider eventBus2 = RootComponent.eventBusProvider(this.module);
        // bannerViewBinder takes applicationContext, this component through adComponent and the
        // root event bus; thirdPartyRenderer takes it.
        this.bannerViewBinder = (Provider<BannerViewBinder>) (Provider) new TripleProviderFactory(boundApplicationContext, this.adComponent, eventBus2, 4);
        Provider rendererExecutor2 = RootComponent.rendererExecutorProvider(this.module);
        Provider adapterFactory = RootComponent.adapterFactoryProvider(this.module);
        Provider boundProcessMonitor;
        // boundProcessMonitor is set inside this argument list and reused by customRenderer,
        // loadPipeline and adLoader.
        this.thirdPartyRenderer = new ThirdPartyRendererFactory<>(boundProcessMonitor = processMonitor, rendererExecutor2, adapterFactory, this.bannerViewBinder);
        // The switcher takes rendererSwitchFlag, recursiveRenderer and thirdPartyRenderer, both of
        // which also have their own keys in the renderer map.
        this.recursiveRendererSwitcher = (Provider<Renderer<Ad>>) (Provider) new TernaryProviderFactory(this.rendererSwitchFlag, this.recursiveRenderer, this.thirdPartyRenderer, 10);
        this.customRendererDelegate = new CustomRendererDelegateFactory(rendererOptions);
        Provider rendererExecutor3 = RootComponent.rendererExecutorProvider(this.module);
        // customRenderer takes applicationContext, adComponent, processMonitor, the renderer
        // executor and the delegate built from rendererOptions.
        this.customRenderer = (Provider<CustomRenderer>) (Provider) new QuintProviderFactory(boundApplicationContext, this.adComponent, boundProcessMonitor, rendererExecutor3, this.customRendererDelegate, 10);
        // Banner renderers keyed by renderer name
        MapBuilder rendererBuilder = MapFactory.builder(7);
        // Seven names map to seven providers. thirdPartyRenderer and recursiveRenderer appear
        // under their own names and inside RecursiveRendererSwitcher, and delayedBannerRenderer
        // under its own name and inside FirstPartyRendererBanner.
        rendererBuilder.put("RtbRendererBanner", this.rtbRenderer);
        rendererBuilder.put("FirstPartyRendererBanner", this.firstPartyBannerRenderer);
        rendererBuilder.put("RecursiveRendererSwitcher", this.recursiveRendererSwitcher);
        rendererBuilder.put("ThirdPartyRendererBanner", this.thirdPartyRenderer);
        rendererBuilder.put("FirstPartyDelayBannerRenderer", this.delayedBannerRenderer);
        rendererBuilder.put("CustomRenderer", this.customRenderer);
        rendererBuilder.put("RecursiveRendererBanner", this.recursiveRenderer);
        this.renderersByName = rendererBuilder.build();
        // rendererSelector is cached over the name map; loadPipeline takes it.
        this.rendererSelector = DoubleCheck.provider(new UnaryProviderFactory(this.renderersByName, 14));
        Provider adCache = RootComponent.adCacheProvider(this.module);
        Provider delayExecutor3 = RootComponent.delayExecutorProvider(this.module);
        // loadPipeline joins processMonitor, loadCoordinator, the cached load dispatcher,
        // responseParser, the root ad cache, rendererSelector, the executor, a delay executor and
        // preloadState.
        this.loadPipeline = new AdLoadPipelineFactory<>(boundProcessMonitor, this.loadCoordinator, boundLoadEventDispatcher, this.responseParser, adCache, this.rendererSelector, (Provider) signalExecutor2, delayExecutor3, preloadState);
        Provider<AdRequestState> listenerVersionCode;
        // errorListener uses the EventModule and versionCode with 1; eventCloseListener uses the
        // same pair with 0. listenerVersionCode is the alias the later event bindings pass.
        this.errorListener = (Provider<ListenerPair<ErrorListener>>) (Provider) new ModuleListenerFactory(sdkPingSourceSetProvider, listenerVersionCode = boundVersionCode, 1);
        ExecutorProvider signalExecutor3;
        this.eventStoreErrorListener = DoubleCheck.provider(new BinaryProviderFactory(this.eventStore, signalExecutor3 = signalExecutor2, 6));
        // The builder counts, two single providers and no collections, match the two addProvider
        // calls that follow.
        SetBuilder errorListenerSet = SetFactory.builder(2, 0);
        errorListenerSet.addProvider(this.errorListener);
        errorListenerSet.addProvider(this.eventStoreErrorListener);
        this.errorListeners = errorListenerSet.build();
        // errorEventDispatcher is cached over the two-element error set; adLoader takes it.
        this.errorEventDispatcher = DoubleCheck.provider(new UnaryProviderFactory(this.errorListeners, 28));
        this.loadSettingsProvider = InstanceFactory.createNullable(loadSettings);
        Provider threadPool = RootComponent.threadPoolProvider(this.module);
        this.queueManager = new QueueManagerFactory(threadPool);
        Provider threadPool2 = RootComponent.threadPoolProvider(this.module);
        Provider eventBus3 = RootComponent.eventBusProvider(this.module);
        // retryPolicy is one object created now and passed in directly, not through a provider.
        RetryPolicy retryPolicy = RetryPolicies.defaultPolicy();
        Provider timeout = RootComponent.timeoutProvider(this.module);
        Provider preferences = RootComponent.preferencesProvider(this.module);
        Provider errorHandler = RootComponent.errorHandlerProvider(this.module);
        StaticProvider queueDefault = QueueDefaults.INSTANCE;
        // adQueue takes seven inputs, six of them root accessors or static defaults plus
        // retryPolicy. adQueueCoordinator and preloadScheduler both receive this provider.
        this.adQueue = (Provider<AdQueue>) (Provider) new SeptProviderFactory(threadPool2, eventBus3, retryPolicy, timeout, preferences, errorHandler, queueDefault, 1);
        this.adQueueCoordinator = new AdQueueCoordinatorFactory((Provider) signalExecutor3, this.queueManager, this.adQueue);
        this.preloadConfig = new PreloadConfigFactory(boundApplicationContext);
        PreloadDefaultsProvider preloadDefault = PreloadDefaults.INSTANCE;
        // preloadScheduler combines the static preload default, the executor, preloadConfig and
        // adQueue; preloadHandler wraps it.
        this.preloadScheduler = new PreloadSchedulerFactory((Provider) preloadDefault, (Provider) signalExecutor3, this.preloadConfig, this.adQueue);
        Provider delayExecutor4 = RootComponent.delayExecutorProvider(this.module);
        // this.requestOptions here is the same provider the aliases requestOptions and
        // boundRequestOptions name.
        this.preloadHandler = (Provider<PreloadHandler>) (Provider) new QuintProviderFactory(this.requestOptions, this.preloadScheduler, signalExecutor3, delayExecutor4, visibilityTracker, 7);
        // The builder is created for one entry, and preloadHandler is the one provider added.
        MapProviderBuilder preloadTaskBuilder = MapProviderFactory.builder(1);
        preloadTaskBuilder.add(this.preloadHandler);
        this.preloadTasks = preloadTaskBuilder.build();
        // preloadManager takes preloadTasks, the executor and the uncached impression dispatcher
        // through its local copy.
        this.preloadManager = new PreloadManagerFactory(this.preloadTasks, (Provider) signalExecutor3, impressionEventDispatcher);
        // adLoader receives twelve providers: renderingPipeline, requestOptions, processMonitor,
        // the setting registry, loadPipeline, the error dispatcher, load settings, the queue
        // coordinator, the request body, the executor, preloadManager and preloadState.
        this.adLoader = DoubleCheck.provider(new AdLoaderFactory(renderingPipeline, this.requestOptions, boundProcessMonitor, settingHandlerRegistry, this.loadPipeline, this.errorEventDispatcher, this.loadSettingsProvider, this.adQueueCoordinator, requestBody, signalExecutor3, this.preloadManager, preloadState, 1));
        // The remaining bindings are grouped by event kind. Adapter sets come from
        // SignalModuleFactory and runtime sets from ListenerSetFactory; all are kept as public
        // fields, and self is what the create methods pass on.
        this.adapterOpenListeners = (Provider<Set<ListenerPair<OpenListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 2);
        this.runtimeOpenListeners = new ListenerSetFactory(runtimeOptions, 0);
        this.eventCloseListener = new ModuleListenerFactory(sdkPingSourceSetProvider, listenerVersionCode, 0);
        this.adapterCloseListeners = new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 0);
        this.signalListener = (Provider<Set<ListenerPair<CloseListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 8);
        this.eventVisibilityListener = new EventListenerFactory(sdkPingSourceSetProvider, listenerVersionCode, 0);
        this.eventStoreVisibilityListener = DoubleCheck.provider(new PairProviderFactory(this.eventStore, signalExecutor3, 6));
        this.adapterVisibilityListeners = (Provider<Set<ListenerPair<VisibilityListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 6);
        this.runtimeVisibilityListeners = (Provider<Set<ListenerPair<VisibilityListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 4);
        this.eventAppEventListener = (Provider<ListenerPair<AppEventListener>>) (Provider) new ModuleBindingFactory(sdkPingSourceSetProvider, listenerVersionCode);
        this.eventStoreAppEventListener = DoubleCheck.provider(new TwoInputProviderFactory(this.eventStore, signalExecutor3, 10));
        this.adapterAppEventListeners = (Provider<Set<ListenerPair<AppEventListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 7);
        this.runtimeAppEventListeners = (Provider<Set<ListenerPair<AppEventListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 7);
        this.runtimeVideoListeners = (Provider<Set<ListenerPair<VideoListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 13);
        this.runtimeReadyListeners = (Provider<Set<ListenerPair<ReadyListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 18);
        this.runtimeRewardListeners = (Provider<Set<ListenerPair<RewardListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 16);
        // The four leave listeners are cached: one from the EventModule, one from eventStore, one
        // from stateSignal with 29 and one from fetchTracker.
        this.eventLeaveListener = DoubleCheck.provider(new ModuleProviderFactory(sdkPingSourceSetProvider, listenerVersionCode));
        this.eventStoreLeaveListener = DoubleCheck.provider(new PairProviderFactory(this.eventStore, signalExecutor3, 7));
        this.stateLeaveListener = DoubleCheck.provider(new TernaryProviderFactory(this.stateSignal, signalExecutor3, this.attributionReporter, 29));
        this.fetchLeaveListener = DoubleCheck.provider(new TwoInputProviderFactory(fetchTracker, signalExecutor3, 16));
        this.runtimePauseListeners = (Provider<Set<ListenerPair<PauseListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 12);
        this.adapterResumeListeners = (Provider<Set<ListenerPair<ResumeListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 5);
        this.runtimeResumeListeners = (Provider<Set<ListenerPair<ResumeListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 15);
        // The builder counts, no single providers and two collections, match the adapter and
        // runtime resume sets added next; resumeEventDispatcher is cached over them.
        SetBuilder resumeListenerSet = SetFactory.builder(0, 2);
        resumeListenerSet.addCollectionProvider(this.adapterResumeListeners);
        resumeListenerSet.addCollectionProvider(this.runtimeResumeListeners);
        this.resumeListeners = resumeListenerSet.build();
        this.resumeEventDispatcher = DoubleCheck.provider(new UnaryProviderFactory(this.resumeListeners, 27));
        this.runtimeDestroyListeners = (Provider<Set<ListenerPair<DestroyListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 2);
        this.adEventsListeners = new AdEventsListenerSetFactory(runtimeOptions);
        this.runtimeShowListeners = (Provider<Set<ListenerPair<ShowListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 6);
        this.webviewProvider = new WebViewSettingsFactory(runtimeSettings);
        this.adapterLeaveListeners = (Provider<Set<ListenerPair<LeaveListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 3);
        this.runtimeLeaveListeners = (Provider<Set<ListenerPair<LeaveListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 9);
        this.runtimeLeaveListeners2 = (Provider<Set<ListenerPair<LeaveListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 1);
        this.mediationEventListener = new MediationEventListenerFactory(runtimeOptions);
        this.runtimeDismissListeners = (Provider<Set<ListenerPair<DismissListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 10);
        this.inspectorDismissListener = (Provider<ListenerPair<DismissListener>>) (Provider) new PairProviderFactory(this.inspectorController, signalExecutor3, 10);
        this.settingsReader = new SettingsReaderFactory(runtimeSettings);
        this.runtimeRenderListeners = (Provider<Set<ListenerPair<RenderListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 11);
        // The render set has one collection, the runtime render listeners, and
        // renderEventDispatcher is cached over it.
        SetBuilder renderListenerSet = SetFactory.builder(0, 1);
        renderListenerSet.addCollectionProvider(this.runtimeRenderListeners);
        this.renderListeners = renderListenerSet.build();
        this.renderEventDispatcher = DoubleCheck.provider(new UnaryProviderFactory(this.renderListeners, 22));
        this.runtimeActivityListeners = (Provider<Set<ListenerPair<ActivityListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 17);
        this.runtimeConfigListeners = (Provider<Set<ListenerPair<ConfigListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 3);
    }

    /**
     * Each call builds a new AdSubcomponentImpl. module and this component are shared across every
     * child, while requestConfig and adModule belong to that one child.
     */
    @Override
    public final AdSubcomponent createAdComponent(RequestConfig requestConfig, AdModule adModule) {
        // self is passed here, the same reference as this.
        return new AdSubcomponentImpl(module, self, requestConfig, adModule);
    }

    /**
     * Each call builds a new SettingsSubcomponent over the same module and this component, with
     * its own requestConfig and settingsModule.
     */
    @Override
    public final SettingsSubcomponent createSettingsComponent(RequestConfig requestConfig, SettingsModule settingsModule) {
        return new SettingsSubcomponent(module, self, requestConfig, settingsModule);
    }

    /**
     * adLoader is cached, so each call returns the same AdLoader for this component.
     */
    @Override
    public final AdLoader<Ad> getAdLoader() {
        return adLoader.get();
    }

    /**
     * loadEventDispatcher is wrapped in DoubleCheck in the constructor, so each call returns the
     * dispatcher that delayedBannerRenderer and loadPipeline also receive.
     */
    @Override
    public final LoadEventDispatcher getLoadEventDispatcher() {
        return loadEventDispatcher.get();
    }
}
