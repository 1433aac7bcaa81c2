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
 * Dependency graph for ad loading at app scope. Every binding is a public final provider field, so
 * the subcomponents built from self can read them directly. Most providers are built once here and
 * handed to later factories; nothing is resolved until a caller asks for a value.
 */
public final class AppComponent2 extends AdComponent {
    /**
     * Handed to each subcomponent so it reads this component's providers rather than building its
     * own.
     */
    public final AppComponent2 self = this;
    public final RootComponent module;
    public final ListenerModule runtimeConfig;
    public final RequestModule clientContext;
    public final SettingsModule settings;
    public final Provider<Context> context;
    public final Provider<RequestClient> requestExecutor;
    public final Provider<RequestQueue> requestState;
    public final Provider<ListenerPair<LoadListener>> signalBundleFactory;
    public final Provider<String> contextIdentifier;
    public final Provider<String> sdkIdentifier;
    public final Provider<ErrorReporter> errorReporter;
    public final Provider<RequestParameters> requestParameters;
    public final Provider<EventStore> eventStore;
    public final Provider<ListenerPair<LoadListener>> eventStoreListener;
    public final Provider<StateLoader> stateLoader;
    public final Provider<StateSignal> stateSignal;
    public final Provider<IdSource> idSource;
    public final Provider<AttributionReporter> attributionReporter;
    public final Provider<ListenerPair<LoadListener>> stateListener;
    public final Provider<AdapterTracker> adapterTracker;
    public final Provider<Set<ListenerPair<LoadListener>>> signalBundleFactories;
    public final Provider<Set<ListenerPair<LoadListener>>> signalFactories;
    public final Provider<AdRequestOptions> requestOptions;
    public final Provider<InspectorController> inspectorController;
    public final Provider<ListenerPair<LoadListener>> inspectorListener;
    public final Provider<Stage> signalsStage;
    public final Provider<Stage> rendererStage;
    public final Provider<Map<com.google.android.gms.internal.ads.f0, Stage>> trackingUrlsSettingsSet;
    public final Provider<StageManager> db;
    public final Provider<Set<ListenerPair<ProcessListener>>> stageProcessListeners;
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
    public final Provider processListenerSet;
    public final Provider<ProcessMonitor> processMonitor;
    public final Provider<Context> applicationContext;
    public final Provider<ApplicationInfo> appInfo;
    public final Provider<PackageInfo> packageInfo;
    public final Provider<PendingResult<String>> pendingIdentifier;
    public final Provider<TimeProvider> clientClock;
    public final Provider<ViewGroup> pingSigner2Input;
    public final Provider<ViewSignalSource> clock;
    public final Provider<Set<String>> languageResolver;
    public final Provider<ViewHierarchySignalSource> key;
    public final Provider<RequestBuilder> sessionScope;
    public final Provider<AdRequestState> versionCode;
    public final Provider<String> versionName;
    public final Provider<QueueSignalSource> signals;
    public final Provider<BundleSignalSource> signals2;
    public final Provider<OptionsSignalSource> adapters;
    public final Provider<ContextSignalSource> pingSignalsSender;
    public final Provider<DeviceSignalSource> deviceSignalSource;
    public final Provider<AppContextSignalSource> appContextSignalSource;
    public final Provider keywordSignalSource;
    public final Provider<Bundle> audioIcon;
    public final Provider<ExtrasSignalSource> mediaUrlRuntimeOptions;
    public final Provider<LocaleSignalSource> mediaUrlHandler;
    public final Provider<PackageSignalSource> mediaUrlPostParams;
    public final Provider<RequestParamsSignalSource> enableCuesOption;
    public final Provider<ClientSignalSource> eventLoggerFactory;
    public final Provider<ResourceSignalSource> signalProviders;
    public final Provider<PendingResult<String>> taskRunner;
    public final Provider<IdentifierSignalSource> apiScope;
    public final Provider<TimingSignalSource> apiCallLogger;
    public final Provider<DisplaySignalSource> panoramaCameraOptions;
    public final Provider<ExecutorSignalSource> panoramaViewOptions;
    public final Provider<NetworkSignalSource> panoramaOverlayOptions;
    public final Provider<RuntimeSignalSource> panoramaClickListener;
    public final Provider<RenderSignalSource> panoramaTouchListener;
    public final Provider<TransportSignalSource> cueUrlRegistry;
    public final Provider<PreferenceSnapshot> pingUrlsDelegate;
    public final Provider<CompositeSignalSource> requestDownloader;
    public final Provider<StorageSignalSource> pingUrlHandler;
    public final Provider<RequestInfo> eurMarketIdentifierProviderImpl;
    public final Provider<RequestInfoSignalSource> apiVersionQueue;
    public final Provider<String> versionString;
    public final Provider<VersionSignalSource> testAdResponseMap;
    public final Provider<AppStateSignalSource> testAdRequestResponseMapEntries;
    public final Provider<InspectorSignalSource> eventSenderFactory;
    public final Provider<ScheduledSignalSource> testAdRequestResponseEntries;
    public final Provider<RequestOptionsSignalSource> testPingChannelFactory;
    public final Provider<ApplicationSignalSource> testAdResponseInfo;
    public final Provider<Set<SignalProvider<? extends Signal<Bundle>>>> localMixins;
    public final Provider<SignalCollector<Bundle>> mixins;
    public final Provider<AdRequestBody> runtimeServiceConnectionControllerImpl;
    public final Provider<NetworkStatus> performance;
    public final Provider<NetworkStatusChecker> anrWatchdog;
    public final Provider<AdFetcher> pingSignalsWrapper;
    public final Provider<AdFetchTracker> installedDetectorInput;
    public final Provider<ListenerPair<LoadListener>> mediationAdapterLocationControllerInput;
    public final Provider<Set<ListenerPair<LoadListener>>> allPingSignalsMap;
    public final Provider<LoadEventDispatcher> detectionSignals;
    public final Provider<ListenerPair<ImpressionListener>> panoramaSafeBrowsingSignalsInput;
    public final Provider<ListenerPair<ImpressionListener>> oop;
    public final Provider<ImpressionReporter> oop2;
    public final Provider<ListenerPair<ImpressionListener>> timeDifferenceMsInput;
    public final Provider<ListenerPair<ImpressionListener>> adNetworks;
    public final Provider<Set<ListenerPair<ImpressionListener>>> mediationSignalProviders;
    public final Provider<Set<ListenerPair<ImpressionListener>>> externalMediationSignalProviders;
    public final Provider<ListenerPair<ImpressionListener>> unityAdsWatchdog;
    public final Provider adLoader;
    public final Provider<ListenerPair<ImpressionListener>> adLoaderListener;
    public final Provider<Set<ListenerPair<ImpressionListener>>> ads;
    public final Provider<ImpressionEventDispatcher> adIdSignal;
    public final Provider<ListenerPair<ClickListener>> clientVersionSignal;
    public final Provider<Set<ListenerPair<ClickListener>>> clientVersionSignals;
    public final Provider<ClickEventDispatcher> clientVersionSignal2;
    public final Provider<RenderingPipeline> clientPlatformSignalsInput;
    public final Provider cookieFetcher;
    public final Provider<Map<String, SettingHandler>> clientPlatformSignal;
    public final Provider<ContextSettingHandler> webSettingsCustomSignal;
    public final Provider<ContextSettingHandler> clientPlatformSignal2;
    public final Provider<ContentSettingHandler> preLoadAdSizeSignal;
    public final Provider<ContentSettingHandler> preLoadAdSizeSignal2;
    public final Provider<ConsentSettingHandler> panoramaRendererOptionsSignal;
    public final Provider<InspectorSettingHandler> appMeasurementNpaSignal;
    public final Provider<InspectorSettingHandler> testModeSignal;
    public final Provider<InspectorSettingHandler> universalWatchdog;
    public final Provider<Map<String, ConfigHandler>> clientPlatformSignal2Map;
    public final Provider<SetBuilder> clientPlatformCompositeSignal;
    public final Provider<AdCache> clientConfigBuilder;
    public final Provider<PreloadState> cachedClientOptionsInput;
    public final Provider<AdLoadCoordinator> clientConfigAdapter;
    public final Provider<RequestSettings> clientOptions;
    public final Provider<AdResponseParser> feConfigAdapter;
    public final Provider<AdComponent> feRequestInitializer;
    public final Provider<RtbBannerInitializer> feConfig;
    public final Provider<BannerSizeResolver> feLoggerBuilder;
    public final Provider<Renderer<Ad>> logger;
    public final Provider<WebViewPool> feLogger;
    public final Provider<DebugSettings> feLoggerConfig;
    public final Provider<WebViewFactory> clientIdSignal;
    public final Provider<ResponseTransformer<AdResponse, ParsedResponse>> customClickUrl2Adapter;
    public final Provider<FirstPartyRenderer> xversionHeaderSignal;
    public final Provider<DelayedBannerRenderer> impressionUrlPingSender;
    public final Provider<Renderer<Ad>> pingSender2;
    public final Provider<Boolean> isFirstPartyMraidCookie;
    public final Provider<RequestModule> enableAccelerometerOption2;
    public final Provider<RendererOptions> suppressExceptionHandlerSet;
    public final Provider<ListenerModule> runtimeConfigProvider;
    public final Provider<SettingsModule> settingsProvider;
    public final Provider<RecursiveRenderer> recursiveRenderer;
    public final Provider<BannerViewBinder> pingSenderHelper;
    public final Provider<ThirdPartyRenderer<Ad, MediationAdapter, MediationCallback>> pingUrlsSender;
    public final Provider<Renderer<Ad>> enableThirdPartyAdLogging;
    public final Provider<CustomRendererDelegate> pingSenderFactory;
    public final Provider<CustomRenderer> pingUrlBuilderFactory;
    public final Provider<Map<String, Renderer<Ad>>> clientSignalsByType;
    public final Provider<RendererSelector<Ad>> pingSenderDelegate;
    public final Provider<AdLoadPipeline<Ad>> appMeasurementLogger;
    public final Provider<ListenerPair<ErrorListener>> errorListener;
    public final Provider<ListenerPair<ErrorListener>> panoramaRendererOptions;
    public final Provider<Set<ListenerPair<ErrorListener>>> panoramaRendererOptionsMap;
    public final Provider<ErrorEventDispatcher> panoramaRendererOptionsDelegate;
    public final Provider<LoadSettings> panoramaRendererOptionsSelector;
    public final Provider<QueueManager> appMeasurementNpaId;
    public final Provider<AdQueue> appMeasurementNpa;
    public final Provider<AdQueueCoordinator> appMeasurementNpa2;
    public final Provider<PreloadConfig> appMeasurementConsentConfig;
    public final Provider<PreloadScheduler> safeBrowsingNetworkImpl;
    public final Provider<PreloadHandler> appMeasurementConsentTokenFactory;
    public final Provider<Map<String, Provider<PreloadTask>>> extraSafeBrowsingUrlFragmentsMap;
    public final Provider<PreloadManager> appMeasurementToken2Url;
    public final Provider<AdLoader<Ad>> adLoaderConstructor;
    public final Provider<Set<ListenerPair<OpenListener>>> placementOutputTriggerSet;
    public final Provider<Set<ListenerPair<OpenListener>>> offlineMediationRendererOutputSet;
    public final Provider<ListenerPair<CloseListener>> connectionManager;
    public final Provider<Set<ListenerPair<CloseListener>>> navigationSignalListener;
    public final Provider<Set<ListenerPair<CloseListener>>> signalListener;
    public final Provider<ListenerPair<VisibilityListener>> contextProviderUrlMraid;
    public final Provider<ListenerPair<VisibilityListener>> activityContextProviderWebview;
    public final Provider<Set<ListenerPair<VisibilityListener>>> activityGraphRefresher;
    public final Provider<Set<ListenerPair<VisibilityListener>>> activityGraphProviderA;
    public final Provider<ListenerPair<AppEventListener>> appDataProviderMraid;
    public final Provider<ListenerPair<AppEventListener>> mediaScopedSdkProvider;
    public final Provider<Set<ListenerPair<AppEventListener>>> sdkIntegrationOutputObserver;
    public final Provider<Set<ListenerPair<AppEventListener>>> sdkOutputObserver;
    public final Provider<Set<ListenerPair<VideoListener>>> offlineMediationSdkReporter;
    public final Provider<Set<ListenerPair<ReadyListener>>> privacyProtectionMeasurementTracker;
    public final Provider<Set<ListenerPair<RewardListener>>> adversaryRedirectListenerFactory;
    public final Provider<ListenerPair<LeaveListener>> appMeasurementDelegate;
    public final Provider<ListenerPair<LeaveListener>> appMeasurementScopedSignalProvider;
    public final Provider<ListenerPair<LeaveListener>> sdkControllerHandler;
    public final Provider<ListenerPair<LeaveListener>> oopExecutionSignalProvider;
    public final Provider<Set<ListenerPair<PauseListener>>> oopExecutionSignalSet;
    public final Provider<Set<ListenerPair<ResumeListener>>> sdkExecutorProviders;
    public final Provider<Set<ListenerPair<ResumeListener>>> rendererSdkControllerFactory;
    public final Provider<Set<ListenerPair<ResumeListener>>> asyncViewLayoutProviderFactoryMap;
    public final Provider<ResumeEventDispatcher> cachedRendererSdkControllerFactory;
    public final Provider<Set<ListenerPair<DestroyListener>>> clockProvider;
    public final Provider<Set<ListenerPair<AdEvents.Listener>>> mainThreadExecutor;
    public final Provider<Set<ListenerPair<ShowListener>>> assetsProvider;
    public final Provider<WebViewSettings> webviewProvider;
    public final Provider<Set<ListenerPair<LeaveListener>>> webViewClientOutputObserver;
    public final Provider<Set<ListenerPair<LeaveListener>>> webViewOutputObserver;
    public final Provider<Set<ListenerPair<LeaveListener>>> webViewRedirectListener;
    public final Provider<MediationEventListener> signedUrlListenerFactory;
    public final Provider<Set<ListenerPair<DismissListener>>> outputListenerSet;
    public final Provider<ListenerPair<DismissListener>> rendererContext;
    public final Provider<SettingsReader> offlineMediationRendererConfig;
    public final Provider<Set<ListenerPair<RenderListener>>> offlineMediationRuntimeHandlerFactory;
    public final Provider<Set<ListenerPair<RenderListener>>> midiFetcher;
    public final Provider<RenderEventDispatcher> midiSignalProvider;
    public final Provider<Set<ListenerPair<ActivityListener>>> midiSongInfoProvider;
    public final Provider<Set<ListenerPair<ConfigListener>>> midiUrlSigner;

    /**
     * Builds the whole graph in dependency order. A factory keeps the provider it is given.
     * Reading a field through this. before it is assigned would hand that factory null, so any
     * reordering must keep each field assigned above every line that passes it on.
     */
    public AppComponent2(RootComponent module, ViewModule pingSignalsProvider, SettingsModule runtimeSettings,
            EventModule sdkPingSourceSetProvider, SignalModule testAdRequestIds,
            ConfigModule testAdRequestIdToTestAdRequestIdMap, SignalModule testAdRequestIdsToTestAdRequestIds,
            ListenerModule runtimeOptions, RequestModule honeycombOptions,
            ContextModule clientRequestBuilderProvider, RendererOptions errorReporterProvider,
            ServiceModule clientDebugLogManagerProvider, LoadSettings impressionStateController,
            RequestParameters myRtcTimeProvider, RequestInfo advertisingIdClientProvider) {
        this.module = module;
        this.runtimeConfig = runtimeOptions;
        this.clientContext = honeycombOptions;
        this.settings = runtimeSettings;
        Provider<Context> moduleContext = module.context;
        // Context and the client clock at 363 both come from clientRequestBuilderProvider combined
        // with a provider from the root module.
        this.context = new ContextProviderFactory(clientRequestBuilderProvider, moduleContext);
        Provider<RequestExecutor> moduleRequestExecutor = module.requestExecutor;
        this.requestExecutor = new RequestClientFactory(clientRequestBuilderProvider, moduleRequestExecutor);
        // Raw Provider on purpose. The conditional below assigns it to a typed field through an
        // unchecked conversion, and no generic check is made here.
        Provider requestQueueFactory = new PairProviderFactory(this.context, this.requestExecutor, 18);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // The instanceof test keeps an existing DoubleCheck from being wrapped a second time.
        // Every later user of requestState, including signalBundleFactory and the queue signal
        // source at 389, shares this one wrapper. The same pattern recurs throughout the
        // constructor.
        this.requestState = !(requestQueueFactory instanceof DoubleCheck) ? new DoubleCheck<>(requestQueueFactory) : requestQueueFactory;
        // The double cast through raw Provider silences the generic mismatch. If the factory
        // yields something else, the ClassCastException appears only where a caller uses the value
        // as a ListenerPair, not here.
        this.signalBundleFactory = (Provider<ListenerPair<LoadListener>>) (Provider) new ModuleProviderFactory(testAdRequestIds, this.requestState);
        this.contextIdentifier = new ContextStringFactory(this.context);
        StaticProvider identifierDefault = IdentifierDefaults.INSTANCE;
        // The (Object) cast is needed because Java rejects instanceof between class types that
        // cannot convert to each other. Widening to Object lets the shared DoubleCheck test
        // compile for any provider type.
        this.sdkIdentifier = (Object) identifierDefault instanceof DoubleCheck ? (Provider<String>) (Provider) identifierDefault : new DoubleCheck<>(identifierDefault);
        Provider<Context> errorContext = module.context;
        Provider<Clock> moduleClock = module.clock;
        ClockDefaultsProvider clockDefault = ClockDefaults.INSTANCE;
        Provider<String> contextIdentifier;
        // The assignment inside the argument list saves the same contextIdentifier provider in a
        // local. The request body at 519 then receives the identical instance.
        QuintProviderFactory errorReporterFactory = new QuintProviderFactory(errorContext, contextIdentifier = this.contextIdentifier, moduleClock, clockDefault, this.sdkIdentifier, 6);
        this.errorReporter = (Object) errorReporterFactory instanceof DoubleCheck ? (Provider<ErrorReporter>) (Provider) errorReporterFactory : new DoubleCheck<>(errorReporterFactory);
        // createNullable accepts a null argument. Consumers of requestParameters, the event store
        // at 262 and the request params signal source at 416, must cope with a null value.
        this.requestParameters = InstanceFactory.createNullable(myRtcTimeProvider);
        BinaryProviderFactory eventStoreFactory = new BinaryProviderFactory(this.errorReporter, this.requestParameters, 7);
        this.eventStore = (Object) eventStoreFactory instanceof DoubleCheck ? (Provider<EventStore>) (Provider) eventStoreFactory : new DoubleCheck<>(eventStoreFactory);
        // The single executor used for listener dispatch and signal work. signalExecutor,
        // signalExecutor2 and signalExecutor3 further down are all this same
        // ExecutorDefaults.INSTANCE.
        ExecutorProvider executor = ExecutorDefaults.INSTANCE;
        // Captured here and added to the load listener set at 531. The later locals on this
        // pattern exist only to carry a provider down to where it is used.
        Provider<ListenerPair<LoadListener>> signalBundleFactory = this.signalBundleFactory;
        Provider eventStoreListenerFactory = new DualProviderFactory(this.eventStore, executor, 12);
        this.eventStoreListener = !(eventStoreListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(eventStoreListenerFactory) : eventStoreListenerFactory;
        Provider<StateStore> stateStore = module.stateStore;
        Provider<EventStore> eventStore = this.eventStore;
        Provider<ListenerPair<LoadListener>> eventStoreListener = this.eventStoreListener;
        // The state loader and the state signal at 275 both read module.stateStore. The signal
        // also needs stateLoader, so this line must stay above 275.
        Provider stateLoaderFactory = new DualProviderFactory(stateStore, this.requestExecutor, 14);
        this.stateLoader = !(stateLoaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateLoaderFactory) : stateLoaderFactory;
        Provider<StateStore> stateStore2 = module.stateStore;
        Provider<RequestParameters> requestParameters = this.requestParameters;
        Provider stateSignalFactory = new PairProviderFactory(this.stateLoader, stateStore2, 8);
        this.stateSignal = !(stateSignalFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateSignalFactory) : stateSignalFactory;
        Provider idSourceFactory = new SingleProviderFactory(this.sdkIdentifier, 17);
        this.idSource = !(idSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(idSourceFactory) : idSourceFactory;
        Provider<TaskRunner> moduleTaskRunner = module.taskRunner;
        Provider<String> sdkIdentifier = this.sdkIdentifier;
        Provider<RequestQueue> requestState = this.requestState;
        // idSource at 277 must exist before this factory and the filter chain at 333 take it.
        Provider attributionReporterFactory = new TripleProviderFactory(this.idSource, moduleTaskRunner, this.requestExecutor, 3);
        this.attributionReporter = !(attributionReporterFactory instanceof DoubleCheck) ? new DoubleCheck<>(attributionReporterFactory) : attributionReporterFactory;
        // The same stateSignal, executor and attributionReporter feed the impression listener at
        // 554, the click listener at 578 and the leave listener at 744; only the trailing int
        // differs.
        Provider stateListenerFactory = new TernaryProviderFactory(this.stateSignal, executor, this.attributionReporter, 28);
        this.stateListener = !(stateListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateListenerFactory) : stateListenerFactory;
        Provider<AdapterRegistry> adapterRegistry = module.adapterRegistry;
        Provider<StateSignal> stateSignal = this.stateSignal;
        Provider<SdkEnvironment> sdkEnvironment = module.sdkEnvironment;
        Provider<AttributionReporter> attributionReporter = this.attributionReporter;
        Provider<ListenerPair<LoadListener>> stateListener = this.stateListener;
        Provider adapterTrackerFactory = new DualProviderFactory(adapterRegistry, sdkEnvironment, 15);
        this.adapterTracker = !(adapterTrackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(adapterTrackerFactory) : adapterTrackerFactory;
        // The same module, adapter tracker and executor build the adapter-backed listener sets for
        // load, process, impression, open, close, visibility, app event, resume and leave. Only
        // the trailing int differs between them.
        this.signalBundleFactories = (Provider<Set<ListenerPair<LoadListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, executor, 1);
        // ListenerSetFactory over runtimeOptions is reused for many listener types. Each call
        // differs only in its trailing int.
        this.signalFactories = (Provider<Set<ListenerPair<LoadListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 5);
        this.requestOptions = new RequestOptionsFactory(honeycombOptions);
        Provider<InspectorState> inspectorState = module.inspectorState;
        Provider<Set<ListenerPair<LoadListener>>> signalFactories = this.signalFactories;
        Provider<Set<ListenerPair<LoadListener>>> signalBundleFactories = this.signalBundleFactories;
        Provider inspectorControllerFactory = new BinaryProviderFactory(inspectorState, this.requestOptions, 8);
        this.inspectorController = !(inspectorControllerFactory instanceof DoubleCheck) ? new DoubleCheck<>(inspectorControllerFactory) : inspectorControllerFactory;
        // Not wrapped, unlike most listener providers here. Each resolution goes back through the
        // factory.
        this.inspectorListener = (Provider<ListenerPair<LoadListener>>) (Provider) new TwoInputProviderFactory(this.inspectorController, executor, 14);
        Provider signalsStageDefault = SignalsStages.INSTANCE;
        Provider<InspectorController> inspectorController = this.inspectorController;
        // SignalsStages.INSTANCE is wrapped once here so the stage map below holds the shared
        // wrapper, not the bare default.
        this.signalsStage = !(signalsStageDefault instanceof DoubleCheck) ? new DoubleCheck<>(signalsStageDefault) : signalsStageDefault;
        Provider rendererStageDefault = RendererStages.INSTANCE;
        Provider<ListenerPair<LoadListener>> inspectorListener = this.inspectorListener;
        this.rendererStage = !(rendererStageDefault instanceof DoubleCheck) ? new DoubleCheck<>(rendererStageDefault) : rendererStageDefault;
        int mapToken = MapFactory.TOKEN;
        Provider<RequestClient> requestClient = this.requestExecutor;
        // Stage providers keyed by pipeline stage
        MapBuilder stageBuilder = new MapBuilder<>(2);
        com.google.android.gms.internal.ads.f0 signalsKey = com.google.android.gms.internal.ads.f0.SIGNALS;
        Provider<AdRequestOptions> requestOptions = this.requestOptions;
        ((LinkedHashMap) stageBuilder.map).put(signalsKey, this.signalsStage);
        com.google.android.gms.internal.ads.f0 rendererKey = com.google.android.gms.internal.ads.f0.RENDERER;
        ((LinkedHashMap) stageBuilder.map).put(rendererKey, this.rendererStage);
        this.trackingUrlsSettingsSet = stageBuilder.build();
        // The stage manager takes the whole stage map. A stage missing from the map is simply
        // absent for it.
        this.db = new StageManagerFactory(this.errorReporter, this.trackingUrlsSettingsSet);
        Provider stageListenerFactory = new TwoInputProviderFactory(executor, this.db, 11);
        this.stageProcessListeners = !(stageListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(stageListenerFactory) : stageListenerFactory;
        int setToken = SetFactory.TOKEN;
        // Single-element set: one individual provider and no contributing set providers, hence the
        // empty collection list.
        List interceptorProviders = new ArrayList<>(1);
        List interceptorCollections = Collections.emptyList();
        interceptorProviders.add(DefaultInterceptors.INSTANCE);
        this.interceptorUrlList = new SetFactory<>(interceptorProviders, interceptorCollections);
        Provider<BackgroundExecutor> backgroundExecutor = module.backgroundExecutor;
        Provider adInterceptorFactory = new TripleProviderFactory(this.stateLoader, this.interceptorUrlList, backgroundExecutor, 1);
        this.adInterceptor = !(adInterceptorFactory instanceof DoubleCheck) ? new DoubleCheck<>(adInterceptorFactory) : adInterceptorFactory;
        // Same shape as the interceptor set: one default filter and no set contributions.
        List filterProviders = new ArrayList<>(1);
        List filterCollections = Collections.emptyList();
        filterProviders.add(DefaultFilters.INSTANCE);
        this.filterList = new SetFactory<>(filterProviders, filterCollections);
        Provider filterChainFactory = new PairProviderFactory(this.filterList, this.idSource, 13);
        this.filterChain = !(filterChainFactory instanceof DoubleCheck) ? new DoubleCheck<>(filterChainFactory) : filterChainFactory;
        Provider interceptorListenerFactory = new TripleProviderFactory(this.adInterceptor, executor, this.filterChain, 0);
        this.interceptorProcessListener = !(interceptorListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(interceptorListenerFactory) : interceptorListenerFactory;
        this.adapterProcessListeners = (Provider<Set<ListenerPair<ProcessListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, executor, 8);
        Provider visibilityTrackerDefault = VisibilityTrackers.INSTANCE;
        this.visibilityTracker = !(visibilityTrackerDefault instanceof DoubleCheck) ? new DoubleCheck<>(visibilityTrackerDefault) : visibilityTrackerDefault;
        this.visibilityMonitor = new VisibilityMonitorFactory(this.visibilityTracker);
        Provider visibilityListenerFactory = new BinaryProviderFactory(this.visibilityMonitor, executor, 10);
        this.visibilityProcessListener = !(visibilityListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(visibilityListenerFactory) : visibilityListenerFactory;
        // Individual ListenerPair providers go in listenerProviders and Set providers go in
        // listenerCollections. A Set provider placed in the first list would become one element
        // instead of being merged. Interleaving the adds across the two lists does not matter;
        // within each list the order is insertion order. Result: 2 single listeners plus the
        // contents of 2 sets.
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
        // The process monitor needs the process listener set. processListenerSet (351) therefore
        // has to be built first, and it in turn needs all four contributors above.
        TripleProviderFactory processMonitorFactory = new TripleProviderFactory(executor, scheduledExecutor, this.processListenerSet, 17);
        this.processMonitor = (Object) processMonitorFactory instanceof DoubleCheck ? (Provider<ProcessMonitor>) (Provider) processMonitorFactory : new DoubleCheck<>(processMonitorFactory);
        // Derived from the request module and the component context, then wrapped. appInfo,
        // packageInfo and several signal sources all read this one provider.
        Provider applicationContextFactory = new ModuleBindingFactory(honeycombOptions, this.context);
        this.applicationContext = !(applicationContextFactory instanceof DoubleCheck) ? new DoubleCheck<>(applicationContextFactory) : applicationContextFactory;
        this.appInfo = new ApplicationInfoFactory(this.applicationContext);
        // appInfo is not wrapped, so packageInfo resolves it through its own factory each time it
        // is built.
        Provider packageInfoFactory = new TwoInputProviderFactory(this.applicationContext, this.appInfo, 15);
        this.packageInfo = !(packageInfoFactory instanceof DoubleCheck) ? new DoubleCheck<>(packageInfoFactory) : packageInfoFactory;
        // The pending identifier depends on processMonitor, so it cannot move above 353.
        Provider pendingIdentifierFactory = new PairProviderFactory(this.processMonitor, this.applicationContext, 12);
        this.pendingIdentifier = !(pendingIdentifierFactory instanceof DoubleCheck) ? new DoubleCheck<>(pendingIdentifierFactory) : pendingIdentifierFactory;
        Provider<RequestExecutor> clockExecutor = module.requestExecutor;
        this.clientClock = new TimeProviderFactory(clientRequestBuilderProvider, clockExecutor);
        this.pingSigner2Input = new ViewGroupFactory(pingSignalsProvider);
        Provider<ListeningExecutor> listeningExecutor = module.listeningExecutor;
        Provider<AdapterTracker> adapterTracker = this.adapterTracker;
        Provider<TimeProvider> clientClock = this.clientClock;
        // requestOptions here is the local copy from 313, which is the same provider as
        // this.requestOptions.
        this.clock = (Provider<ViewSignalSource>) (Provider) new QuadProviderFactory(listeningExecutor, this.context, requestOptions, this.pingSigner2Input, 20);
        List keywordProviders = new ArrayList<>(1);
        List keywordCollections = Collections.emptyList();
        StaticProvider keywordDefault = KeywordDefaults.INSTANCE;
        keywordProviders.add(keywordDefault);
        // languageResolver is a one-element set over KeywordDefaults. Several later factories take
        // keywordDefault directly instead of this set.
        this.languageResolver = new SetFactory<>(keywordProviders, keywordCollections);
        this.key = (Provider<ViewHierarchySignalSource>) (Provider) new QuadProviderFactory(executor, this.pingSigner2Input, this.applicationContext, this.languageResolver, 25);
        Provider<BackgroundExecutor> backgroundExecutor2 = module.backgroundExecutor;
        Provider<PendingResult<String>> pendingIdentifier = this.pendingIdentifier;
        Provider<ViewGroup> viewGroup = this.pingSigner2Input;
        Provider<VisibilityTracker> visibilityTracker = this.visibilityTracker;
        Provider<RequestClient> boundRequestClient;
        Provider<AdRequestOptions> boundRequestOptions;
        // boundRequestClient and boundRequestOptions are aliases of this.requestExecutor and
        // this.requestOptions, kept for the many later factories that take them.
        Provider sessionScopeFactory = new TernaryProviderFactory(backgroundExecutor2, boundRequestClient = requestClient, boundRequestOptions = requestOptions, 12);
        this.sessionScope = !(sessionScopeFactory instanceof DoubleCheck) ? new DoubleCheck<>(sessionScopeFactory) : sessionScopeFactory;
        Provider<BackgroundExecutor> backgroundExecutor3 = module.backgroundExecutor;
        Provider<ProcessMonitor> processMonitor = this.processMonitor;
        TwoInputProviderFactory versionCodeFactory = new TwoInputProviderFactory(backgroundExecutor3, this.sessionScope, 3);
        // versionCode is the shared AdRequestState. versionName at 387, the queue signal source,
        // the impression listener at 542 and every listener built from listenerVersionCode depend
        // on it.
        this.versionCode = (Object) versionCodeFactory instanceof DoubleCheck ? (Provider<AdRequestState>) (Provider) versionCodeFactory : new DoubleCheck<>(versionCodeFactory);
        this.versionName = new RequestIdFactory(honeycombOptions, this.versionCode);
        Provider<String> moduleIdentifier = module.identifier;
        this.signals = (Provider<QueueSignalSource>) (Provider) new QuintProviderFactory(this.versionName, moduleIdentifier, this.versionCode, requestState, boundRequestOptions, 11);
        // module.signalSource feeds the bundle signal source at 395. It is also added on its own
        // to the signal set at 498, so it contributes twice, once directly and once inside
        // signals2.
        Provider<SignalSource<SignalBundle>> signalSource = module.signalSource;
        Provider<String> versionName = this.versionName;
        Provider<RequestExecutor> moduleRequestExecutor2 = module.requestExecutor;
        Provider<AdRequestState> versionCode = this.versionCode;
        Provider<QueueSignalSource> signals = this.signals;
        this.signals2 = (Provider<BundleSignalSource>) (Provider) new QuadProviderFactory(signalSource, boundRequestOptions, this.context, moduleRequestExecutor2, 21);
        Provider<BackgroundExecutor> backgroundExecutor4 = module.backgroundExecutor;
        this.adapters = (Provider<OptionsSignalSource>) (Provider) new TwoInputProviderFactory(backgroundExecutor4, boundRequestOptions, 17);
        Provider<OptionsSignalSource> adapters = this.adapters;
        ExecutorProvider signalExecutor;
        // From here on, signalExecutor aliases executor, so every signal source runs on the same
        // ExecutorDefaults provider.
        this.pingSignalsSender = (Provider<ContextSignalSource>) (Provider) new TripleProviderFactory(signalExecutor = executor, this.context, this.languageResolver, 10);
        Provider<PreferenceStore> preferenceStore = module.preferenceStore;
        Provider<ContextSignalSource> pingSignalsSender = this.pingSignalsSender;
        Provider<DeviceInfo> deviceInfo = module.deviceInfo;
        Provider<BundleSignalSource> signals2 = this.signals2;
        Provider<SignalConfig> signalConfig = module.signalConfig;
        Provider<ViewHierarchySignalSource> key = this.key;
        this.deviceSignalSource = (Provider<DeviceSignalSource>) (Provider) new QuadProviderFactory(signalExecutor, preferenceStore, deviceInfo, signalConfig, 22);
        this.appContextSignalSource = (Provider<AppContextSignalSource>) (Provider) new BinaryProviderFactory(this.applicationContext, signalExecutor, 13);
        this.keywordSignalSource = new SingleProviderFactory(this.languageResolver, 21);
        this.audioIcon = new ExtrasFactory(honeycombOptions);
        this.mediaUrlRuntimeOptions = (Provider<ExtrasSignalSource>) (Provider) new TwoInputProviderFactory(signalExecutor, this.audioIcon, 21);
        this.mediaUrlHandler = (Provider<LocaleSignalSource>) (Provider) new TwoInputProviderFactory(this.context, signalExecutor, 19);
        Provider<LocaleSignalSource> mediaUrlHandler = this.mediaUrlHandler;
        this.mediaUrlPostParams = (Provider<PackageSignalSource>) (Provider) new DualProviderFactory(this.appInfo, this.packageInfo, 22);
        Provider<PackageInfo> packageInfo = this.packageInfo;
        // Passes the nullable requestParameters binding from 261.
        this.enableCuesOption = (Provider<RequestParamsSignalSource>) (Provider) new SingleProviderFactory(requestParameters, 27);
        Provider<Clock> moduleClock2 = module.clock;
        Provider<ApplicationInfo> appInfo = this.appInfo;
        Provider<RequestParamsSignalSource> enableCuesOption = this.enableCuesOption;
        Provider<PackageSignalSource> mediaUrlPostParams = this.mediaUrlPostParams;
        ExecutorProvider signalExecutor2;
        // signalExecutor2 is the same executor again. The aliases change nothing at runtime.
        this.eventLoggerFactory = (Provider<ClientSignalSource>) (Provider) new QuadProviderFactory(signalExecutor2 = signalExecutor, boundRequestOptions, moduleClock2, boundRequestClient, 23);
        this.signalProviders = (Provider<ResourceSignalSource>) (Provider) new TwoInputProviderFactory(signalExecutor2, this.context, 18);
        Provider<IdentifierClient> identifierClient = module.identifierClient;
        Provider<ResourceSignalSource> signalProviders = this.signalProviders;
        Provider<ClientSignalSource> eventLoggerFactory = this.eventLoggerFactory;
        Provider taskRunnerFactory = new TripleProviderFactory(identifierClient, this.context, signalExecutor2, 2);
        // The identifier task is wrapped so apiScope and any later reader share one wrapper.
        this.taskRunner = !(taskRunnerFactory instanceof DoubleCheck) ? new DoubleCheck<>(taskRunnerFactory) : taskRunnerFactory;
        this.apiScope = (Provider<IdentifierSignalSource>) (Provider) new BinaryProviderFactory(this.taskRunner, signalExecutor2, 12);
        Provider<Clock> moduleClock3 = module.clock;
        Provider<IdentifierSignalSource> apiScope = this.apiScope;
        this.apiCallLogger = (Provider<TimingSignalSource>) (Provider) new TripleProviderFactory(signalExecutor2, this.context, moduleClock3, 12);
        this.panoramaCameraOptions = (Provider<DisplaySignalSource>) (Provider) new DualProviderFactory(signalExecutor2, this.context, 24);
        Provider<DisplaySignalSource> panoramaCameraOptions = this.panoramaCameraOptions;
        this.panoramaViewOptions = (Provider<ExecutorSignalSource>) (Provider) new SingleProviderFactory(signalExecutor2, 26);
        Provider<NetworkMonitor> networkMonitor = module.networkMonitor;
        Provider<ExecutorSignalSource> panoramaViewOptions = this.panoramaViewOptions;
        Provider<TimingSignalSource> apiCallLogger = this.apiCallLogger;
        this.panoramaOverlayOptions = (Provider<NetworkSignalSource>) (Provider) new TripleProviderFactory(networkMonitor, signalExecutor2, this.context, 11);
        this.panoramaClickListener = (Provider<RuntimeSignalSource>) (Provider) new SingleProviderFactory(signalExecutor2, 25);
        Provider<RenderConfig> renderConfig = module.renderConfig;
        Provider<RuntimeSignalSource> panoramaClickListener = this.panoramaClickListener;
        Provider<NetworkSignalSource> panoramaOverlayOptions = this.panoramaOverlayOptions;
        this.panoramaTouchListener = (Provider<RenderSignalSource>) (Provider) new TwoInputProviderFactory(signalExecutor2, renderConfig, 20);
        Provider<RequestExecutor> moduleRequestExecutor3 = module.requestExecutor;
        Provider<RenderSignalSource> panoramaTouchListener = this.panoramaTouchListener;
        this.cueUrlRegistry = (Provider<TransportSignalSource>) (Provider) new PairProviderFactory(signalExecutor2, moduleRequestExecutor3, 15);
        Provider<PreferenceStore> preferenceStore2 = module.preferenceStore;
        Provider<TransportSignalSource> cueUrlRegistry = this.cueUrlRegistry;
        Provider pingUrlsDelegateFactory = new SingleProviderFactory(preferenceStore2, 18);
        // Wrapped preference snapshot. The composite signal source at 456 and the banner size
        // resolver at 642 both read it.
        this.pingUrlsDelegate = !(pingUrlsDelegateFactory instanceof DoubleCheck) ? new DoubleCheck<>(pingUrlsDelegateFactory) : pingUrlsDelegateFactory;
        Provider<ScheduledExecutorService> scheduledExecutor2 = module.scheduledExecutor;
        Provider<TaskScheduler> taskScheduler = module.taskScheduler;
        Provider<PreferenceStore> preferenceStore3 = module.preferenceStore;
        Provider<ExtrasSignalSource> mediaUrlRuntimeOptions = this.mediaUrlRuntimeOptions;
        // Takes keywordDefault itself, not the languageResolver set that wraps it. The same holds
        // at 468, 475 and 587.
        this.requestDownloader = (Provider<CompositeSignalSource>) (Provider) new OctoProviderFactory(signalExecutor2, scheduledExecutor2, keywordDefault, taskScheduler, this.applicationContext, boundRequestOptions, this.pingUrlsDelegate, preferenceStore3, 1);
        this.pingUrlHandler = (Provider<StorageSignalSource>) (Provider) new BinaryProviderFactory(signalExecutor2, this.context, 14);
        // Nullable like requestParameters. The request info signal source at 460 must accept a
        // null RequestInfo.
        this.eurMarketIdentifierProviderImpl = InstanceFactory.createNullable(advertisingIdClientProvider);
        Provider<PreferenceSnapshot> pingUrlsDelegate = this.pingUrlsDelegate;
        this.apiVersionQueue = (Provider<RequestInfoSignalSource>) (Provider) new SingleProviderFactory(this.eurMarketIdentifierProviderImpl, 23);
        Provider versionDefault = VersionDefaults.INSTANCE;
        this.versionString = !(versionDefault instanceof DoubleCheck) ? new DoubleCheck<>(versionDefault) : versionDefault;
        Provider<RequestInfoSignalSource> apiVersionQueue = this.apiVersionQueue;
        Provider<StorageSignalSource> pingUrlHandler = this.pingUrlHandler;
        Provider<String> boundSdkIdentifier;
        // boundSdkIdentifier is the sdkIdentifier wrapper from 254. The request body at 519 reuses
        // it through this local.
        this.testAdResponseMap = (Provider<VersionSignalSource>) (Provider) new DualProviderFactory(boundSdkIdentifier = sdkIdentifier, this.versionString, 23);
        Provider<AppState> appState = module.appState;
        this.testAdRequestResponseMapEntries = (Provider<AppStateSignalSource>) (Provider) new QuadProviderFactory(signalExecutor2, appState, boundRequestOptions, keywordDefault, 24);
        Provider<InspectorState> inspectorState2 = module.inspectorState;
        Provider<AppStateSignalSource> testAdRequestResponseMapEntries = this.testAdRequestResponseMapEntries;
        this.eventSenderFactory = (Provider<InspectorSignalSource>) (Provider) new DualProviderFactory(signalExecutor2, inspectorState2, 21);
        Provider<ScheduledExecutorService> scheduledExecutor3 = module.scheduledExecutor;
        Provider<SdkEnvironment> sdkEnvironment2 = module.sdkEnvironment;
        Provider<InspectorSignalSource> eventSenderFactory = this.eventSenderFactory;
        this.testAdRequestResponseEntries = (Provider<ScheduledSignalSource>) (Provider) new HexProviderFactory(signalExecutor2, scheduledExecutor3, keywordDefault, this.applicationContext, boundRequestOptions, sdkEnvironment2, 4);
        this.testPingChannelFactory = (Provider<RequestOptionsSignalSource>) (Provider) new PairProviderFactory(signalExecutor2, boundRequestOptions, 17);
        Provider<Context> applicationContext = this.applicationContext;
        this.testAdResponseInfo = (Provider<ApplicationSignalSource>) (Provider) new SingleProviderFactory(this.context, 22);
        // Capacity 34 matches the 34 sources added below. All are individual providers, so the
        // collection list is empty. Adding a source means adding it here. Any source a factory
        // needs must already be assigned above this block.
        List signalProviderList = new ArrayList<>(34);
        List signalCollectionList = Collections.emptyList();
        signalProviderList.add(this.clock);
        signalProviderList.add(key);
        signalProviderList.add(signals);
        signalProviderList.add(signals2);
        signalProviderList.add(adapters);
        signalProviderList.add(pingSignalsSender);
        signalProviderList.add(this.deviceSignalSource);
        signalProviderList.add(this.appContextSignalSource);
        signalProviderList.add(this.keywordSignalSource);
        signalProviderList.add(mediaUrlRuntimeOptions);
        signalProviderList.add(mediaUrlHandler);
        signalProviderList.add(mediaUrlPostParams);
        signalProviderList.add(enableCuesOption);
        signalProviderList.add(eventLoggerFactory);
        signalProviderList.add(signalProviders);
        signalProviderList.add(apiScope);
        signalProviderList.add(apiCallLogger);
        // Taken straight from the root module, not from a field, together with module.extraSignal
        // at 500.
        signalProviderList.add(module.signalSource);
        signalProviderList.add(panoramaCameraOptions);
        signalProviderList.add(module.extraSignal);
        signalProviderList.add(panoramaViewOptions);
        signalProviderList.add(panoramaOverlayOptions);
        signalProviderList.add(panoramaClickListener);
        signalProviderList.add(panoramaTouchListener);
        signalProviderList.add(cueUrlRegistry);
        signalProviderList.add(this.requestDownloader);
        signalProviderList.add(pingUrlHandler);
        signalProviderList.add(apiVersionQueue);
        signalProviderList.add(this.testAdResponseMap);
        signalProviderList.add(testAdRequestResponseMapEntries);
        signalProviderList.add(eventSenderFactory);
        signalProviderList.add(this.testAdRequestResponseEntries);
        signalProviderList.add(this.testPingChannelFactory);
        signalProviderList.add(this.testAdResponseInfo);
        // The set of every signal source. The collector at 516 runs them through signalExecutor2.
        this.localMixins = new SetFactory<>(signalProviderList, signalCollectionList);
        this.mixins = new SignalCollectorFactory<>((Provider) signalExecutor2, this.localMixins);
        Provider<Clock> moduleClock4 = module.clock;
        StringConstantProvider sdkVersionDefault = SdkVersionDefaults.INSTANCE;
        // Combines process state, clock, app and package info, the identifiers captured at 259 and
        // 466, and the signal collector. processMonitor, appInfo, packageInfo, pendingIdentifier
        // and clientClock here are the locals copied from the fields above.
        this.runtimeServiceConnectionControllerImpl = new AdRequestBodyFactory(processMonitor, moduleClock4, appInfo, contextIdentifier, (Provider) sdkVersionDefault, packageInfo, pendingIdentifier, clientClock, boundSdkIdentifier, this.mixins);
        this.performance = new NetworkStatusFactory(this.context);
        Provider<ListeningExecutor> secondaryExecutor = module.secondaryExecutor;
        this.anrWatchdog = new NetworkStatusCheckerFactory(this.performance, secondaryExecutor);
        // The fetcher reads the request body above, so 519 must come first. The network status
        // checker comes from performance plus module.secondaryExecutor.
        this.pingSignalsWrapper = new AdFetcherFactory(this.context, this.runtimeServiceConnectionControllerImpl, visibilityTracker, this.anrWatchdog, clientClock);
        Provider<TimeProvider> boundClientClock;
        Provider fetchTrackerFactory = new PairProviderFactory(this.pingSignalsWrapper, boundClientClock = clientClock, 14);
        this.installedDetectorInput = !(fetchTrackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(fetchTrackerFactory) : fetchTrackerFactory;
        Provider fetchListenerFactory = new DualProviderFactory(this.installedDetectorInput, signalExecutor2, 19);
        this.mediationAdapterLocationControllerInput = !(fetchListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(fetchListenerFactory) : fetchListenerFactory;
        // 5 single load listeners plus 2 listener sets. The listeners are signalBundleFactory,
        // eventStoreListener, stateListener, inspectorListener and the fetch listener; the sets
        // are the adapter set and the runtime set. The locals here are the copies taken from the
        // fields above.
        List loadListenerProviders = new ArrayList<>(5);
        List loadListenerCollections = new ArrayList<>(2);
        loadListenerProviders.add(signalBundleFactory);
        loadListenerProviders.add(eventStoreListener);
        loadListenerProviders.add(stateListener);
        loadListenerCollections.add(signalBundleFactories);
        loadListenerCollections.add(signalFactories);
        loadListenerProviders.add(inspectorListener);
        loadListenerProviders.add(this.mediationAdapterLocationControllerInput);
        this.allPingSignalsMap = new SetFactory<>(loadListenerProviders, loadListenerCollections);
        // The load event dispatcher wraps the full load listener set. It is returned by
        // getLoadEventDispatcher and reused through boundDetectionSignals at 661 and 694.
        ModuleProviderFactory loadDispatcherFactory = new ModuleProviderFactory(runtimeOptions, this.allPingSignalsMap);
        this.detectionSignals = (Object) loadDispatcherFactory instanceof DoubleCheck ? (Provider<LoadEventDispatcher>) (Provider) loadDispatcherFactory : new DoubleCheck<>(loadDispatcherFactory);
        Provider<AdRequestState> boundVersionCode;
        // boundVersionCode aliases versionCode. It is later copied again into listenerVersionCode
        // at 696.
        this.panoramaSafeBrowsingSignalsInput = (Provider<ListenerPair<ImpressionListener>>) (Provider) new EventListenerFactory(sdkPingSourceSetProvider, boundVersionCode = versionCode, 1);
        Provider eventStoreImpressionFactory = new DualProviderFactory(eventStore, signalExecutor2, 13);
        this.oop = !(eventStoreImpressionFactory instanceof DoubleCheck) ? new DoubleCheck<>(eventStoreImpressionFactory) : eventStoreImpressionFactory;
        Provider<Clock> moduleClock5 = module.clock;
        Provider<DeviceInfo> deviceInfo2 = module.deviceInfo;
        // boundClientClock is clientClock. The same provider also feeds the two content setting
        // handlers at 598 and 600.
        Provider impressionReporterFactory = new QuintProviderFactory(this.context, boundRequestOptions, moduleClock5, boundClientClock, deviceInfo2, 2);
        this.oop2 = !(impressionReporterFactory instanceof DoubleCheck) ? new DoubleCheck<>(impressionReporterFactory) : impressionReporterFactory;
        Provider configListenerFactory = new ConfigListenerFactory(testAdRequestIdToTestAdRequestIdMap, this.oop2);
        this.timeDifferenceMsInput = !(configListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(configListenerFactory) : configListenerFactory;
        Provider<AdFetchTracker> installedDetectorInput = this.installedDetectorInput;
        Provider<StateSignal> boundStateSignal;
        Provider<AttributionReporter> boundAttributionReporter;
        Provider adNetworksFactory = new TernaryProviderFactory(boundStateSignal = stateSignal, signalExecutor2, boundAttributionReporter = attributionReporter, 26);
        this.adNetworks = !(adNetworksFactory instanceof DoubleCheck) ? new DoubleCheck<>(adNetworksFactory) : adNetworksFactory;
        Provider<AdRequestBody> runtimeServiceConnectionControllerImpl = this.runtimeServiceConnectionControllerImpl;
        Provider<LoadEventDispatcher> detectionSignals = this.detectionSignals;
        this.mediationSignalProviders = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, adapterTracker, signalExecutor2, 4);
        this.externalMediationSignalProviders = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 14);
        this.unityAdsWatchdog = (Provider<ListenerPair<ImpressionListener>>) (Provider) new DualProviderFactory(inspectorController, signalExecutor2, 16);
        Provider<NetworkMonitor> networkMonitor2 = module.networkMonitor;
        this.adLoader = new ImpressionTrackerFactory(this.context, networkMonitor2);
        Provider adLoaderListenerFactory = new DualProviderFactory(this.adLoader, signalExecutor2, 18);
        this.adLoaderListener = !(adLoaderListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(adLoaderListenerFactory) : adLoaderListenerFactory;
        // 6 single impression listeners plus 2 listener sets, merged into one Set. Single
        // providers and set providers must stay in their own lists.
        List impressionListenerProviders = new ArrayList<>(6);
        Provider<Context> boundContext = this.context;
        List impressionListenerCollections = new ArrayList<>(2);
        impressionListenerProviders.add(this.panoramaSafeBrowsingSignalsInput);
        impressionListenerProviders.add(this.oop);
        impressionListenerProviders.add(this.timeDifferenceMsInput);
        impressionListenerProviders.add(this.adNetworks);
        impressionListenerCollections.add(this.mediationSignalProviders);
        impressionListenerCollections.add(this.externalMediationSignalProviders);
        impressionListenerProviders.add(this.unityAdsWatchdog);
        impressionListenerProviders.add(this.adLoaderListener);
        this.ads = new SetFactory<>(impressionListenerProviders, impressionListenerCollections);
        this.adIdSignal = new ImpressionEventDispatcherFactory(this.ads);
        // Same inputs as the impression listener at 554, with a different trailing int.
        Provider clickListenerFactory = new TernaryProviderFactory(boundStateSignal, signalExecutor2, boundAttributionReporter, 27);
        this.clientVersionSignal = !(clickListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(clickListenerFactory) : clickListenerFactory;
        // One click listener and no contributing sets.
        List clickListenerProviders = new ArrayList<>(1);
        List clickListenerCollections = Collections.emptyList();
        clickListenerProviders.add(this.clientVersionSignal);
        this.clientVersionSignals = new SetFactory<>(clickListenerProviders, clickListenerCollections);
        this.clientVersionSignal2 = new ClickEventDispatcherFactory(this.clientVersionSignals);
        Provider<SdkEnvironment> sdkEnvironment3 = module.sdkEnvironment;
        Provider<Clock> moduleClock6 = module.clock;
        // The rendering pipeline needs both event dispatchers, so 577 and 584 must run first.
        this.clientPlatformSignalsInput = new RenderingPipelineFactory(sdkEnvironment3, boundContext, moduleClock6, boundRequestOptions, (Provider) signalExecutor2, (Provider) keywordDefault, this.adIdSignal, this.clientVersionSignal2);
        Provider<SettingsModule> moduleSettings = module.settingsModule;
        // The setAppMeasurementNPA handler sits in its own Map<String, SettingHandler>, separate
        // from the eight ConfigHandler entries below. Moving a key between the two maps changes
        // which handler type serves it. Both maps are combined at 623.
        this.cookieFetcher = new UnaryProviderFactory(moduleSettings, 8);
        MapBuilder settingBuilder = new MapBuilder<>(1);
        ((LinkedHashMap) settingBuilder.map).put("setAppMeasurementNPA", this.cookieFetcher);
        this.clientPlatformSignal = settingBuilder.build();
        Provider<Context> boundApplicationContext;
        this.webSettingsCustomSignal = (Provider<ContextSettingHandler>) (Provider) new UnaryProviderFactory(boundApplicationContext = applicationContext, 9);
        Provider<RenderConfig> renderConfig2 = module.renderConfig;
        this.clientPlatformSignal2 = (Provider<ContextSettingHandler>) (Provider) new UnaryProviderFactory(renderConfig2, 7);
        Provider<TimeProvider> contentClock;
        // contentClock aliases clientClock. Only this first content handler is wrapped; the one at
        // 600 uses the same factory type unwrapped.
        Provider contentUrlSettingFactory = new UnaryProviderFactory(contentClock = boundClientClock, 2);
        this.preLoadAdSizeSignal = !(contentUrlSettingFactory instanceof DoubleCheck) ? new DoubleCheck<>(contentUrlSettingFactory) : contentUrlSettingFactory;
        this.preLoadAdSizeSignal2 = (Provider<ContentSettingHandler>) (Provider) new UnaryProviderFactory(contentClock, 3);
        Provider<Context> consentContext;
        this.panoramaRendererOptionsSignal = (Provider<ConsentSettingHandler>) (Provider) new UnaryProviderFactory(consentContext = boundContext, 6);
        Provider<InspectorState> inspectorState3 = module.inspectorState;
        // Three inspector setting handlers read the same module.inspectorState and differ only in
        // their trailing int.
        this.appMeasurementNpaSignal = (Provider<InspectorSettingHandler>) (Provider) new UnaryProviderFactory(inspectorState3, 4);
        Provider<InspectorState> inspectorState4 = module.inspectorState;
        this.testModeSignal = (Provider<InspectorSettingHandler>) (Provider) new UnaryProviderFactory(inspectorState4, 10);
        Provider<InspectorState> inspectorState5 = module.inspectorState;
        Provider<RenderingPipeline> clientPlatformSignalsInput = this.clientPlatformSignalsInput;
        this.universalWatchdog = (Provider<InspectorSettingHandler>) (Provider) new UnaryProviderFactory(inspectorState5, 5);
        // Setting handlers keyed by the setting name they apply
        MapBuilder handlerBuilder = new MapBuilder<>(8);
        LinkedHashMap handlerMap = (LinkedHashMap) handlerBuilder.map;
        Provider<ImpressionEventDispatcher> adIdSignal = this.adIdSignal;
        handlerMap.put("setCookie", this.webSettingsCustomSignal);
        ((LinkedHashMap) handlerBuilder.map).put("setRenderInBrowser", this.clientPlatformSignal2);
        ((LinkedHashMap) handlerBuilder.map).put("contentUrlOptedOutSetting", this.preLoadAdSizeSignal);
        ((LinkedHashMap) handlerBuilder.map).put("contentVerticalOptedOutSetting", this.preLoadAdSizeSignal2);
        ((LinkedHashMap) handlerBuilder.map).put("setAppMeasurementConsentConfig", this.panoramaRendererOptionsSignal);
        ((LinkedHashMap) handlerBuilder.map).put("setInspectorGesture", this.appMeasurementNpaSignal);
        ((LinkedHashMap) handlerBuilder.map).put("setTestMode", this.testModeSignal);
        ((LinkedHashMap) handlerBuilder.map).put("setPolicyViolations", this.universalWatchdog);
        this.clientPlatformSignal2Map = handlerBuilder.build();
        // The registry receives both typed maps. A setting name in neither map has no handler.
        this.clientPlatformCompositeSignal = new SettingHandlerRegistryFactory(this.clientPlatformSignal, this.clientPlatformSignal2Map);
        Provider<CacheStore> cacheStore = module.cacheStore;
        Provider<Tracker> tracker = module.tracker;
        Provider<StatsCollector> statsCollector = module.statsCollector;
        Provider<TaskRunner> moduleTaskRunner2 = module.taskRunner;
        this.clientConfigBuilder = new AdCacheFactory(cacheStore, tracker, statsCollector, moduleTaskRunner2);
        Provider preloadStateDefault = PreloadStates.INSTANCE;
        this.cachedClientOptionsInput = !(preloadStateDefault instanceof DoubleCheck) ? new DoubleCheck<>(preloadStateDefault) : preloadStateDefault;
        Provider<BackgroundExecutor> backgroundExecutor5 = module.backgroundExecutor;
        Provider<FeatureFlags> featureFlags = module.featureFlags;
        // DoubleCheck.provider has the same effect as the instanceof pattern above. The
        // coordinator shares cachedClientOptionsInput with the load pipeline at 694 and the ad
        // loader at 725.
        this.clientConfigAdapter = DoubleCheck.provider(new AdLoadCoordinatorFactory(runtimeOptions, backgroundExecutor5, this.clientConfigBuilder, this.cachedClientOptionsInput, featureFlags));
        this.clientOptions = new RequestSettingsFactory(honeycombOptions);
        Provider<Clock> moduleClock7 = module.clock;
        Provider adConfig = RootComponent.adConfigProvider(module);
        Provider logging = RootComponent.loggingProvider(module);
        Provider networkClient = RootComponent.networkClientProvider(module);
        // The response parser needs the coordinator from 633 and versionName. clientOptions at 634
        // must be assigned before it.
        this.feConfigAdapter = DoubleCheck.provider(new OctoProviderFactory(this.clientConfigAdapter, moduleClock7, versionName, adConfig, boundApplicationContext, this.clientOptions, logging, networkClient, 2));
        // Binds this component as its own AdComponent for the renderer factories that need it. Its
        // providers are only complete once the constructor returns, so none of those factories
        // should resolve it earlier.
        this.feRequestInitializer = InstanceFactory.create(this);
        this.feConfig = new RtbBannerInitializerFactory(boundApplicationContext, this.feRequestInitializer);
        this.feLoggerBuilder = new BannerSizeResolverFactory(pingUrlsDelegate);
        Provider rendererExecutor = RootComponent.rendererExecutorProvider(module);
        this.logger = (Provider<Renderer<Ad>>) (Provider) new QuadProviderFactory(processMonitor, rendererExecutor, this.feConfig, this.feLoggerBuilder, 1);
        Provider delayExecutor = RootComponent.delayExecutorProvider(module);
        Provider storage = RootComponent.storageProvider(module);
        Provider<SetBuilder> clientPlatformCompositeSignal = this.clientPlatformCompositeSignal;
        // consentContext is the same provider as this.context.
        this.feLogger = DoubleCheck.provider(new TernaryProviderFactory(consentContext, delayExecutor, storage, 1));
        this.feLoggerConfig = new DebugSettingsFactory(clientDebugLogManagerProvider);
        RenderDefaultsProvider renderDefault = RenderDefaults.INSTANCE;
        Provider networkClient2 = RootComponent.networkClientProvider(module);
        Provider webViewFactory = RootComponent.webViewFactoryProvider(module);
        Provider cookieManager = RootComponent.cookieManagerProvider(module);
        // The web view factory needs the pool from 648, the debug settings from 649 and the
        // errorReporter copied at 344.
        this.clientIdSignal = DoubleCheck.provider(new OctoProviderFactory(renderDefault, boundApplicationContext, networkClient2, this.feLogger, webViewFactory, cookieManager, errorReporter, this.feLoggerConfig, 0));
        Provider webViewFactory2 = RootComponent.webViewFactoryProvider(module);
        this.customClickUrl2Adapter = DoubleCheck.provider(new TernaryProviderFactory(boundApplicationContext, webViewFactory2, boundRequestOptions, 17));
        Provider eventBus = RootComponent.eventBusProvider(module);
        // The first-party renderer reuses feRequestInitializer, the web view factory and the
        // response transformer. It also feeds the delayed renderer at 661 and the first-party
        // entry at 662.
        this.xversionHeaderSignal = new FirstPartyRendererFactory(this.feRequestInitializer, boundApplicationContext, eventBus, this.clientIdSignal, boundRequestOptions, this.customClickUrl2Adapter);
        Provider delayExecutor2 = RootComponent.delayExecutorProvider(module);
        Provider boundDetectionSignals;
        this.impressionUrlPingSender = new DelayedBannerRendererFactory(this.feRequestInitializer, this.xversionHeaderSignal, boundDetectionSignals = detectionSignals, delayExecutor2, (Provider) signalExecutor2);
        // Built from both the delayed renderer and the first-party renderer, so 658 and 661 must
        // come first.
        this.pingSender2 = (Provider<Renderer<Ad>>) (Provider) new TernaryProviderFactory(boundRequestOptions, this.impressionUrlPingSender, this.xversionHeaderSignal, 9);
        this.isFirstPartyMraidCookie = new RendererSwitchFlagFactory(boundRequestOptions);
        this.enableAccelerometerOption2 = new RequestModuleProviderFactory(honeycombOptions);
        this.suppressExceptionHandlerSet = new RendererOptionsFactory(errorReporterProvider);
        Provider<PreloadState> cachedClientOptionsInput = this.cachedClientOptionsInput;
        this.runtimeConfigProvider = new ListenerModuleProviderFactory(runtimeOptions);
        this.settingsProvider = new SettingsModuleProviderFactory(runtimeSettings);
        Provider rendererFactory = RootComponent.rendererFactoryProvider(module);
        // viewGroup is the pingSigner2Input provider copied at 377.
        this.recursiveRenderer = new RecursiveRendererFactory(rendererFactory, this.enableAccelerometerOption2, this.suppressExceptionHandlerSet, this.runtimeConfigProvider, this.settingsProvider, this.feLoggerConfig, viewGroup);
        Provider eventBus2 = RootComponent.eventBusProvider(this.module);
        this.pingSenderHelper = (Provider<BannerViewBinder>) (Provider) new TripleProviderFactory(boundApplicationContext, this.feRequestInitializer, eventBus2, 4);
        Provider rendererExecutor2 = RootComponent.rendererExecutorProvider(this.module);
        Provider adapterFactory = RootComponent.adapterFactoryProvider(this.module);
        Provider boundProcessMonitor;
        // boundProcessMonitor aliases processMonitor. The custom renderer at 680 and the load
        // pipeline at 694 reuse it.
        this.pingUrlsSender = new ThirdPartyRendererFactory<>(boundProcessMonitor = processMonitor, rendererExecutor2, adapterFactory, this.pingSenderHelper);
        // Combines the Boolean flag from 663 with the recursive and third-party renderers. Those
        // two providers are also registered under their own keys below.
        this.enableThirdPartyAdLogging = (Provider<Renderer<Ad>>) (Provider) new TernaryProviderFactory(this.isFirstPartyMraidCookie, this.recursiveRenderer, this.pingUrlsSender, 10);
        this.pingSenderFactory = new CustomRendererDelegateFactory(errorReporterProvider);
        Provider rendererExecutor3 = RootComponent.rendererExecutorProvider(this.module);
        this.pingUrlBuilderFactory = (Provider<CustomRenderer>) (Provider) new QuintProviderFactory(boundApplicationContext, this.feRequestInitializer, boundProcessMonitor, rendererExecutor3, this.pingSenderFactory, 10);
        // Banner renderers keyed by renderer name
        MapBuilder rendererBuilder = MapFactory.builder(7);
        rendererBuilder.put("RtbRendererBanner", this.logger);
        rendererBuilder.put("FirstPartyRendererBanner", this.pingSender2);
        rendererBuilder.put("RecursiveRendererSwitcher", this.enableThirdPartyAdLogging);
        rendererBuilder.put("ThirdPartyRendererBanner", this.pingUrlsSender);
        rendererBuilder.put("FirstPartyDelayBannerRenderer", this.impressionUrlPingSender);
        rendererBuilder.put("CustomRenderer", this.pingUrlBuilderFactory);
        rendererBuilder.put("RecursiveRendererBanner", this.recursiveRenderer);
        this.clientSignalsByType = rendererBuilder.build();
        // The renderer selector holds the whole name map, so any renderer added above reaches it
        // automatically.
        this.pingSenderDelegate = DoubleCheck.provider(new UnaryProviderFactory(this.clientSignalsByType, 14));
        Provider adCache = RootComponent.adCacheProvider(this.module);
        Provider delayExecutor3 = RootComponent.delayExecutorProvider(this.module);
        // The load pipeline draws on the coordinator, the load dispatcher, the response parser,
        // the renderer selector, signalExecutor2, a delay executor and the shared preload state.
        this.appMeasurementLogger = new AdLoadPipelineFactory<>(boundProcessMonitor, this.clientConfigAdapter, boundDetectionSignals, this.feConfigAdapter, adCache, this.pingSenderDelegate, (Provider) signalExecutor2, delayExecutor3, cachedClientOptionsInput);
        Provider<AdRequestState> listenerVersionCode;
        this.errorListener = (Provider<ListenerPair<ErrorListener>>) (Provider) new ModuleListenerFactory(sdkPingSourceSetProvider, listenerVersionCode = boundVersionCode, 1);
        ExecutorProvider signalExecutor3;
        this.panoramaRendererOptions = DoubleCheck.provider(new BinaryProviderFactory(this.eventStore, signalExecutor3 = signalExecutor2, 6));
        // Sizes (2, 0) mean two single providers and no set contributions, matching the two
        // addProvider calls.
        SetBuilder errorListenerSet = SetFactory.builder(2, 0);
        errorListenerSet.addProvider(this.errorListener);
        errorListenerSet.addProvider(this.panoramaRendererOptions);
        this.panoramaRendererOptionsMap = errorListenerSet.build();
        this.panoramaRendererOptionsDelegate = DoubleCheck.provider(new UnaryProviderFactory(this.panoramaRendererOptionsMap, 28));
        this.panoramaRendererOptionsSelector = InstanceFactory.createNullable(impressionStateController);
        Provider threadPool = RootComponent.threadPoolProvider(this.module);
        this.appMeasurementNpaId = new QueueManagerFactory(threadPool);
        Provider threadPool2 = RootComponent.threadPoolProvider(this.module);
        Provider eventBus3 = RootComponent.eventBusProvider(this.module);
        RetryPolicy retryPolicy = RetryPolicies.defaultPolicy();
        Provider timeout = RootComponent.timeoutProvider(this.module);
        Provider preferences = RootComponent.preferencesProvider(this.module);
        Provider errorHandler = RootComponent.errorHandlerProvider(this.module);
        StaticProvider queueDefault = QueueDefaults.INSTANCE;
        this.appMeasurementNpa = (Provider<AdQueue>) (Provider) new SeptProviderFactory(threadPool2, eventBus3, retryPolicy, timeout, preferences, errorHandler, queueDefault, 1);
        // The AdQueue from 714 is shared by provider with the preload scheduler at 718.
        this.appMeasurementNpa2 = new AdQueueCoordinatorFactory((Provider) signalExecutor3, this.appMeasurementNpaId, this.appMeasurementNpa);
        this.appMeasurementConsentConfig = new PreloadConfigFactory(boundApplicationContext);
        PreloadDefaultsProvider preloadDefault = PreloadDefaults.INSTANCE;
        this.safeBrowsingNetworkImpl = new PreloadSchedulerFactory((Provider) preloadDefault, (Provider) signalExecutor3, this.appMeasurementConsentConfig, this.appMeasurementNpa);
        Provider delayExecutor4 = RootComponent.delayExecutorProvider(this.module);
        this.appMeasurementConsentTokenFactory = (Provider<PreloadHandler>) (Provider) new QuintProviderFactory(this.requestOptions, this.safeBrowsingNetworkImpl, signalExecutor3, delayExecutor4, visibilityTracker, 7);
        // Values are providers, as the field's Map<String, Provider<PreloadTask>> type shows. The
        // preload manager obtains each task itself, not at construction.
        MapProviderBuilder preloadTaskBuilder = MapProviderFactory.builder(1);
        preloadTaskBuilder.add(this.appMeasurementConsentTokenFactory);
        this.extraSafeBrowsingUrlFragmentsMap = preloadTaskBuilder.build();
        this.appMeasurementToken2Url = new PreloadManagerFactory(this.extraSafeBrowsingUrlFragmentsMap, (Provider) signalExecutor3, adIdSignal);
        // The ad loader gathers most of the graph, so it must stay after everything it names.
        // getAdLoader returns values from this one wrapper.
        this.adLoaderConstructor = DoubleCheck.provider(new AdLoaderFactory(clientPlatformSignalsInput, this.requestOptions, boundProcessMonitor, clientPlatformCompositeSignal, this.appMeasurementLogger, this.panoramaRendererOptionsDelegate, this.panoramaRendererOptionsSelector, this.appMeasurementNpa2, runtimeServiceConnectionControllerImpl, signalExecutor3, this.appMeasurementToken2Url, cachedClientOptionsInput, 1));
        this.placementOutputTriggerSet = (Provider<Set<ListenerPair<OpenListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 2);
        this.offlineMediationRendererOutputSet = new ListenerSetFactory(runtimeOptions, 0);
        // Shares listenerVersionCode with the error, visibility and app event listeners.
        this.connectionManager = new ModuleListenerFactory(sdkPingSourceSetProvider, listenerVersionCode, 0);
        this.navigationSignalListener = new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 0);
        this.signalListener = (Provider<Set<ListenerPair<CloseListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 8);
        this.contextProviderUrlMraid = new EventListenerFactory(sdkPingSourceSetProvider, listenerVersionCode, 0);
        this.activityContextProviderWebview = DoubleCheck.provider(new PairProviderFactory(this.eventStore, signalExecutor3, 6));
        this.activityGraphRefresher = (Provider<Set<ListenerPair<VisibilityListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 6);
        this.activityGraphProviderA = (Provider<Set<ListenerPair<VisibilityListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 4);
        this.appDataProviderMraid = (Provider<ListenerPair<AppEventListener>>) (Provider) new ModuleBindingFactory(sdkPingSourceSetProvider, listenerVersionCode);
        this.mediaScopedSdkProvider = DoubleCheck.provider(new TwoInputProviderFactory(this.eventStore, signalExecutor3, 10));
        this.sdkIntegrationOutputObserver = (Provider<Set<ListenerPair<AppEventListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 7);
        this.sdkOutputObserver = (Provider<Set<ListenerPair<AppEventListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 7);
        this.offlineMediationSdkReporter = (Provider<Set<ListenerPair<VideoListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 13);
        this.privacyProtectionMeasurementTracker = (Provider<Set<ListenerPair<ReadyListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 18);
        this.adversaryRedirectListenerFactory = (Provider<Set<ListenerPair<RewardListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 16);
        this.appMeasurementDelegate = DoubleCheck.provider(new ModuleProviderFactory(sdkPingSourceSetProvider, listenerVersionCode));
        this.appMeasurementScopedSignalProvider = DoubleCheck.provider(new PairProviderFactory(this.eventStore, signalExecutor3, 7));
        this.sdkControllerHandler = DoubleCheck.provider(new TernaryProviderFactory(this.stateSignal, signalExecutor3, this.attributionReporter, 29));
        this.oopExecutionSignalProvider = DoubleCheck.provider(new TwoInputProviderFactory(installedDetectorInput, signalExecutor3, 16));
        this.oopExecutionSignalSet = (Provider<Set<ListenerPair<PauseListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 12);
        this.sdkExecutorProviders = (Provider<Set<ListenerPair<ResumeListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 5);
        this.rendererSdkControllerFactory = (Provider<Set<ListenerPair<ResumeListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 15);
        // Sizes (0, 2): no single providers, only the two resume listener sets.
        SetBuilder resumeListenerSet = SetFactory.builder(0, 2);
        resumeListenerSet.addCollectionProvider(this.sdkExecutorProviders);
        resumeListenerSet.addCollectionProvider(this.rendererSdkControllerFactory);
        this.asyncViewLayoutProviderFactoryMap = resumeListenerSet.build();
        this.cachedRendererSdkControllerFactory = DoubleCheck.provider(new UnaryProviderFactory(this.asyncViewLayoutProviderFactoryMap, 27));
        this.clockProvider = (Provider<Set<ListenerPair<DestroyListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 2);
        this.mainThreadExecutor = new AdEventsListenerSetFactory(runtimeOptions);
        this.assetsProvider = (Provider<Set<ListenerPair<ShowListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 6);
        this.webviewProvider = new WebViewSettingsFactory(runtimeSettings);
        this.webViewClientOutputObserver = (Provider<Set<ListenerPair<LeaveListener>>>) (Provider) new SignalModuleFactory(testAdRequestIdsToTestAdRequestIds, this.adapterTracker, signalExecutor3, 3);
        this.webViewOutputObserver = (Provider<Set<ListenerPair<LeaveListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 9);
        this.webViewRedirectListener = (Provider<Set<ListenerPair<LeaveListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 1);
        this.signedUrlListenerFactory = new MediationEventListenerFactory(runtimeOptions);
        this.outputListenerSet = (Provider<Set<ListenerPair<DismissListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 10);
        this.rendererContext = (Provider<ListenerPair<DismissListener>>) (Provider) new PairProviderFactory(this.inspectorController, signalExecutor3, 10);
        this.offlineMediationRendererConfig = new SettingsReaderFactory(runtimeSettings);
        this.offlineMediationRuntimeHandlerFactory = (Provider<Set<ListenerPair<RenderListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 11);
        // One set contribution and no single providers.
        SetBuilder renderListenerSet = SetFactory.builder(0, 1);
        renderListenerSet.addCollectionProvider(this.offlineMediationRuntimeHandlerFactory);
        this.midiFetcher = renderListenerSet.build();
        this.midiSignalProvider = DoubleCheck.provider(new UnaryProviderFactory(this.midiFetcher, 22));
        this.midiSongInfoProvider = (Provider<Set<ListenerPair<ActivityListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 17);
        this.midiUrlSigner = (Provider<Set<ListenerPair<ConfigListener>>>) (Provider) new ListenerSetFactory(runtimeOptions, 3);
    }

    @Override
    public final AdSubcomponent createAdComponent(RequestConfig requestConfig, AdModule adModule) {
        // Builds a fresh subcomponent on every call. Only module and this component are shared
        // between them.
        return new AdSubcomponentImpl(module, self, requestConfig, adModule);
    }

    @Override
    public final SettingsSubcomponent createSettingsComponent(RequestConfig requestConfig, SettingsModule settingsModule) {
        // Same as above: a new settings subcomponent per call, sharing only module and self.
        return new SettingsSubcomponent(module, self, requestConfig, settingsModule);
    }

    @Override
    public final AdLoader<Ad> getAdLoader() {
        // Resolves through the DoubleCheck wrapper built at 725.
        return adLoaderConstructor.get();
    }

    @Override
    public final LoadEventDispatcher getLoadEventDispatcher() {
        // Resolves through the wrapper from 540, which also serves the delayed renderer and the
        // load pipeline.
        return detectionSignals.get();
    }
}
