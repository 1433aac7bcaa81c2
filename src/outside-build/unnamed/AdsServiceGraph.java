/*
 * Builds a graph of value providers for ad loading and exposes its end result through getFuture.
 * The constructor wires each provider from the component's providers, the passed modules and
 * fields assigned earlier, and wraps the widely shared ones in CachedProvider. Three paths
 * converge on reportProvider. Listener sources built from the stage registry, request chain, load
 * policy, ping sender and ad cache feed sequenceProvider and then loaderProvider. The ad id and
 * request sources feed fetcherProvider and stateProvider, and 32 signal sources feed
 * signalCollectorProvider, which adLoaderProvider reads along with the loader, package info and
 * settings.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every field is public and final and is assigned exactly once in the constructor, so the wiring
 * cannot change after construction.
 */
public final class AdsServiceGraph {
    /**
     * The constructor reads many of this component's providers directly, among them context,
     * runtime, storage, configuration, executors and the signal and event sources.
     */
    public final AdsServiceComponent module;

    public final ValueProvider<Context> appContextProvider;

    public final ValueProvider<String> configKeyProvider;

    /**
     * Cached value from the RegistryProvider built with argument 0; signalsProvider is its only
     * reader here.
     */
    public final ValueProvider<com.google.android.gms.internal.ads.m> adsSettingsProvider;

    /**
     * Besides the three readers named in the constructor, signalsProvider also takes this cached
     * value.
     */
    public final ValueProvider<String> timeProvider;

    public final ValueProvider<SignalsHandler> signalsProvider;

    public final ValueProvider<PipelineStage> signalsGeneratorProvider;

    public final ValueProvider<PipelineStage> rendererProvider;

    /**
     * Holds two stage providers keyed by SIGNALS and RENDERER; StageRegistryFactory reads it
     * together with signalsProvider.
     */
    public final ValueProvider<Map<com.google.android.gms.internal.ads.f0, PipelineStage>> rendererMapProvider;

    public final ValueProvider<StageRegistry> signalsRegistryProvider;

    public final ValueProvider<Set<ListenerPair<PipelineListener>>> renderingProvider;

    public final ValueProvider<AdScheduler> schedulerProvider;

    public final ValueProvider<AdConfig> adConfigProvider;

    /**
     * Raw-typed set provider whose only source is InterceptorProvider.INSTANCE; chainProvider
     * reads it.
     */
    public final ValueProvider requestInterceptors;

    public final ValueProvider<RequestChain> chainProvider;

    /**
     * Raw-typed set provider whose only source is ListenerSourceProvider.INSTANCE; policyProvider
     * reads it.
     */
    public final ValueProvider listenerProvider;

    public final ValueProvider<ClockLayer> clockLayerProvider;

    public final ValueProvider<LoadPolicy> policyProvider;

    public final ValueProvider<ListenerPair<PipelineListener>> chainStartProvider;

    public final ValueProvider<PingSender> pingProvider;

    public final ValueProvider<Set<ListenerPair<PipelineListener>>> adSetProvider;

    public final ValueProvider<AdCache> cacheProvider;

    public final ValueProvider<AdCacheReader> cacheReaderProvider;

    public final ValueProvider<ListenerPair<PipelineListener>> cacheListenerProvider;

    /**
     * Built from two single-pair providers and two set providers, and read only by
     * sequenceProvider.
     */
    public final ValueProvider<Set<ListenerPair<PipelineListener>>> listsProvider;

    public final ValueProvider sequenceProvider;

    public final ValueProvider<PipelineLoader> loaderProvider;

    public final ValueProvider<AdIdSource> adIdProvider;

    public final ValueProvider<RequestSource> requestProvider;

    public final ValueProvider<Fetcher> fetcherProvider;

    public final ValueProvider<LoadState> stateProvider;

    public final ValueProvider<Context> packageContextProvider;

    public final ValueProvider<ApplicationInfo> applicationInfoProvider;

    public final ValueProvider<PackageInfo> packageInfoProvider;

    public final ValueProvider<FutureResult<String>> adsPolicyProvider;

    public final ValueProvider<ContentSettings> contentSettingsProvider;

    /**
     * Uncached, yet read by nine providers: settings, signals request, bundle, object, session,
     * upload, stamp, timer and queue.
     */
    public final ValueProvider<IdSource> idProvider;

    public final ValueProvider<SettingsStore> settingsProvider;

    public final ValueProvider<FlagStore> flagsProvider;

    public final ValueProvider<String> sdkProvider;

    public final ValueProvider<UserAgentSource> userAgentProvider;

    public final ValueProvider<SignalsRequestSignal> signalsRequestProvider;

    public final ValueProvider<BundleSignal> bundleProvider;

    public final ValueProvider<ObjectSignal> objectProvider;

    public final ValueProvider<Set<String>> setProvider;

    public final ValueProvider<DispatcherSignal> dispatcherProvider;

    public final ValueProvider<EventSignal> eventProvider;

    public final ValueProvider<ConsentSignal> consentProvider;

    public final ValueProvider fieldsProvider;

    public final ValueProvider<Bundle> bundleFactoryProvider;

    public final ValueProvider<TasksSignal> tasksProvider;

    public final ValueProvider<AdsCacheSignal> adsCacheProvider;

    public final ValueProvider<ActivitySignal> activityProvider;

    /**
     * Built from InstanceProvider.ofNullable(null); configProvider is its only reader.
     */
    public final ValueProvider<FlagsModule> flagsModuleProvider;

    public final ValueProvider<ConfigSignal> configProvider;

    public final ValueProvider<SessionSignal> sessionProvider;

    public final ValueProvider<SdkInfoSignal> sdkInfoProvider;

    public final ValueProvider<FutureResult<String>> gpsProvider;

    public final ValueProvider<DataSignal> dataProvider;

    public final ValueProvider<DataWriterSignal> dataWriterProvider;

    public final ValueProvider<TrackerSignal> trackerProvider;

    public final ValueProvider<LevelSignal> levelProvider;

    public final ValueProvider<BatchSignal> batchProvider;

    public final ValueProvider<HostSignal> hostProvider;

    public final ValueProvider<HeaderSignal> headerProvider;

    public final ValueProvider<CookieSignal> cookieProvider;

    public final ValueProvider<String> profileProvider;

    public final ValueProvider<FileSource> fileProvider;

    public final ValueProvider<UploadSignal> uploadProvider;

    public final ValueProvider<FetchSignal> fetchProvider;

    /**
     * Built the same way as flagsModuleProvider; flushProvider is its only reader.
     */
    public final ValueProvider<SampleModule> sampleProvider;

    public final ValueProvider<FlushSignal> flushProvider;

    public final ValueProvider<String> tokenSourceProvider;

    public final ValueProvider<TokenSignal> tokenProvider;

    public final ValueProvider<StampSignal> stampProvider;

    public final ValueProvider<ScoreSignal> scoreProvider;

    public final ValueProvider<TimerSignal> timerProvider;

    public final ValueProvider<QueueSignal> queueProvider;

    public final ValueProvider<PendingSignal> pendingProvider;

    /**
     * Set provider over the 32 signal sources added at the end of the constructor, with no
     * collection sources.
     */
    public final ValueProvider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;

    public final ValueProvider<SignalCollector<Bundle>> signalCollectorProvider;

    public final ValueProvider<AdLoader> adLoaderProvider;

    /**
     * End of the graph and read by getFuture; it is cached like the other shared providers.
     */
    public final ValueProvider<FutureResult<AdReport>> reportProvider;

    /**
     * The order is fixed by dependency. Each field is named only after its assignment, as Java
     * requires when a blank final is read by its simple name, so moving a line above one of its
     * inputs stops compilation. The constructor itself calls get on none of the providers.
     */
    public AdsServiceGraph(AdsServiceComponent module, RegistriesModule registriesModule, AdsModule adsModule,
            TimerModule timerModule, PackageModule packageModule, ApplicationModule applicationModule,
            FlagsModule flagsModule, SampleModule sampleModule) {
        this.module = module;
        // appContextProvider is shared by most of the signal providers below, so they all read the
        // context built from applicationModule and module.contextProvider.
        this.appContextProvider = new ContextFactory(applicationModule, module.contextProvider);
        // configKeyProvider reads appContextProvider, and signalsProvider and adLoaderProvider
        // read it without caching.
        this.configKeyProvider = new ConfigKeyFactory(appContextProvider);
        // Providers that are not already caching get wrapped so each value is created once.
        RegistryProvider adsSettings = new RegistryProvider(registriesModule, 0);
        // The Object cast keeps the instanceof test legal whatever RegistryProvider's declared
        // type is; the branches are the reverse of the negated form used elsewhere, with the same
        // effect.
        this.adsSettingsProvider = (Object) adsSettings instanceof CachedProvider ? adsSettings : new CachedProvider<>(adsSettings);
        ValueProvider timeSource = TimeStringProvider.INSTANCE;
        // Singleton sources are wrapped as well. timeProvider is reused by clockLayerProvider,
        // tokenProvider and adLoaderProvider, so all three read the one cached value.
        this.timeProvider = !(timeSource instanceof CachedProvider) ? new CachedProvider<>(timeSource) : timeSource;
        // Combines the raw context, the config key (itself built on appContextProvider), runtime,
        // the cached ads settings and time.
        ValueProvider signals = new QuintProvider(module.contextProvider, configKeyProvider, module.runtimeProvider,
                adsSettingsProvider, timeProvider, 6);
        this.signalsProvider = !(signals instanceof CachedProvider) ? new CachedProvider<>(signals) : signals;
        // Both stage singletons are wrapped before they go into the map, so the map hands out the
        // cached providers rather than the bare instances.
        ValueProvider signalsStage = SignalsStageProvider.INSTANCE;
        this.signalsGeneratorProvider = !(signalsStage instanceof CachedProvider) ? new CachedProvider<>(signalsStage) : signalsStage;
        ValueProvider rendererStage = RendererStageProvider.INSTANCE;
        this.rendererProvider = !(rendererStage instanceof CachedProvider) ? new CachedProvider<>(rendererStage) : rendererStage;
        // hashCapacity(2) sizes the map for its two entries, and LinkedHashMap keeps SIGNALS ahead
        // of RENDERER when iterated.
        LinkedHashMap map = new LinkedHashMap<>(CollectionSizes.hashCapacity(2));
        map.put(com.google.android.gms.internal.ads.f0.SIGNALS, signalsGeneratorProvider);
        map.put(com.google.android.gms.internal.ads.f0.RENDERER, rendererProvider);
        this.rendererMapProvider = new MapValueProvider<>(map);
        this.signalsRegistryProvider = new StageRegistryFactory(signalsProvider, rendererMapProvider);
        // renderingProvider pairs the shared executors with the stage registry, which is not
        // cached itself.
        ValueProvider rendering = new PairProvider(ExecutorProviders.INSTANCE, signalsRegistryProvider, 11);
        this.renderingProvider = !(rendering instanceof CachedProvider) ? new CachedProvider<>(rendering) : rendering;
        // Not wrapped, unlike most shared providers here, yet read by the ad config, settings,
        // user agent and session providers.
        this.schedulerProvider = new SchedulerFactory(applicationModule, module.configurationProvider);
        // The cached ad config joins the component's ad config source with the scheduler.
        ValueProvider adConfig = new DualProvider(module.adConfigSourceProvider, schedulerProvider, 14);
        this.adConfigProvider = !(adConfig instanceof CachedProvider) ? new CachedProvider<>(adConfig) : adConfig;
        ArrayList interceptors = new ArrayList<>(1);
        // Individual sources go in the first list and collection sources in the second, which
        // stays empty here.
        List interceptorCollections = Collections.emptyList();
        interceptors.add(InterceptorProvider.INSTANCE);
        this.requestInterceptors = new SetAggregateProvider<>(interceptors, interceptorCollections);
        // The request chain reads the cached ad config, the interceptor set and module storage;
        // chainStartProvider then joins it with the executors and the load policy.
        ValueProvider chain = new TripleProvider(adConfigProvider, requestInterceptors, module.storageProvider, 1);
        this.chainProvider = !(chain instanceof CachedProvider) ? new CachedProvider<>(chain) : chain;
        ArrayList listeners = new ArrayList<>(1);
        List listenerCollections = Collections.emptyList();
        listeners.add(ListenerSourceProvider.INSTANCE);
        this.listenerProvider = new SetAggregateProvider<>(listeners, listenerCollections);
        // The clock layer wraps the cached time value and, together with the listener set, forms
        // the load policy.
        ValueProvider clockLayer = new UnaryProvider(timeProvider, 17);
        this.clockLayerProvider = !(clockLayer instanceof CachedProvider) ? new CachedProvider<>(clockLayer) : clockLayer;
        ValueProvider policy = new BinaryProvider(listenerProvider, clockLayerProvider, 13);
        this.policyProvider = !(policy instanceof CachedProvider) ? new CachedProvider<>(policy) : policy;
        ValueProvider chainStart = new TripleProvider(chainProvider, ExecutorProviders.INSTANCE, policyProvider, 0);
        this.chainStartProvider = !(chainStart instanceof CachedProvider) ? new CachedProvider<>(chainStart) : chainStart;
        // The ping sender is cached from the component's ping target and transport; the same
        // transport also reaches timerProvider.
        ValueProvider ping = new DualProvider(module.pingTargetProvider, module.pingTransportProvider, 15);
        this.pingProvider = !(ping instanceof CachedProvider) ? new CachedProvider<>(ping) : ping;
        // Cast to the set type and left unwrapped; it reads timerModule, the cached ping sender
        // and the executors.
        this.adSetProvider = (ValueProvider) new TimedListenerProvider(timerModule, pingProvider, ExecutorProviders.INSTANCE, 8);
        ValueProvider cacheSource = AdCacheProvider.INSTANCE;
        this.cacheProvider = !(cacheSource instanceof CachedProvider) ? new CachedProvider<>(cacheSource) : cacheSource;
        // The cache reader and the listener built from it both read the one cached AdCache.
        this.cacheReaderProvider = new AdCacheReaderFactory(cacheProvider);
        ValueProvider ugc = new CombiningProvider(cacheReaderProvider, ExecutorProviders.INSTANCE, 10);
        this.cacheListenerProvider = !(ugc instanceof CachedProvider) ? new CachedProvider<>(ugc) : ugc;
        // chainStartProvider and cacheListenerProvider each yield one listener pair, while
        // renderingProvider and adSetProvider yield sets, so the latter two go in the second list.
        // The interleaved add calls never mix the two lists.
        ArrayList individualListeners = new ArrayList<>(2);
        ArrayList listenerSets = new ArrayList<>(2);
        listenerSets.add(renderingProvider);
        individualListeners.add(chainStartProvider);
        listenerSets.add(adSetProvider);
        individualListeners.add(cacheListenerProvider);
        this.listsProvider = new SetAggregateProvider<>(individualListeners, listenerSets);
        // Raw and uncached; its only input is listsProvider and its only reader is loaderProvider.
        this.sequenceProvider = new PipelineSequenceFactory(listsProvider);
        // loaderProvider is shared by adsPolicyProvider, adLoaderProvider and reportProvider.
        // Caching gives all three the same loader.
        ValueProvider loader = new TripleProvider(ExecutorProviders.INSTANCE, module.scheduledExecutorProvider,
                sequenceProvider, 17);
        this.loaderProvider = !(loader instanceof CachedProvider) ? new CachedProvider<>(loader) : loader;
        // This is the fetch path. None of adIdProvider, requestProvider, fetcherProvider or
        // stateProvider is cached, and stateProvider is read only by reportProvider.
        this.adIdProvider = new AdIdSourceFactory(module.contextProvider);
        // requestProvider takes seven inputs: five from the component, plus the two singletons
        // RequestClockProvider and RequestTimeoutProvider.
        this.requestProvider = (ValueProvider) new SeptProvider(module.contextProvider, module.executorProvider,
                RequestClockProvider.INSTANCE, module.requestStoreProvider,
                module.requestTrackerProvider, module.requestQueueProvider,
                RequestTimeoutProvider.INSTANCE, 1);
        this.fetcherProvider = new FetcherFactory(module.scheduledExecutorProvider, (ValueProvider) ExecutorProviders.INSTANCE,
                adIdProvider, requestProvider);
        this.stateProvider = new LoadStateFactory((ValueProvider) ExecutorProviders.INSTANCE, fetcherProvider);
        // packageContextProvider is cached because the application info, package info, ads policy,
        // consent, upload and timer providers all read it.
        ValueProvider packageContext = new PackageContextFactory(packageModule, appContextProvider);
        this.packageContextProvider = !(packageContext instanceof CachedProvider) ? new CachedProvider<>(packageContext) : packageContext;
        // applicationInfoProvider is uncached; it reads the cached package context and is read by
        // packageInfoProvider, activityProvider and adLoaderProvider.
        this.applicationInfoProvider = new ApplicationInfoFactory(packageContextProvider);
        // packageInfoProvider is built from both the package context and the application info;
        // activityProvider and adLoaderProvider read it.
        ValueProvider appInfo = new PairProvider(packageContextProvider, applicationInfoProvider, 15);
        this.packageInfoProvider = !(appInfo instanceof CachedProvider) ? new CachedProvider<>(appInfo) : appInfo;
        // The ads policy reads the shared loader alongside the package context, so it and
        // adLoaderProvider see the same cached loader.
        ValueProvider adsPolicy = new BinaryProvider(loaderProvider, packageContextProvider, 12);
        this.adsPolicyProvider = !(adsPolicy instanceof CachedProvider) ? new CachedProvider<>(adsPolicy) : adsPolicy;
        // Built from the same two inputs as schedulerProvider and read only by adLoaderProvider.
        this.contentSettingsProvider = new ContentSettingsFactory(applicationModule, module.configurationProvider);
        this.idProvider = new IdSourceFactory(packageModule);
        // Settings, flags and sdk version form a chain: flagsProvider pairs storage with the
        // cached settings, and sdkProvider reads the flags together with packageModule.
        ValueProvider settings = new TernaryProvider(module.storageProvider, schedulerProvider, idProvider, 12);
        this.settingsProvider = !(settings instanceof CachedProvider) ? new CachedProvider<>(settings) : settings;
        ValueProvider flags = new PairProvider(module.storageProvider, settingsProvider, 3);
        this.flagsProvider = !(flags instanceof CachedProvider) ? new CachedProvider<>(flags) : flags;
        this.sdkProvider = new SdkVersionFactory(packageModule, flagsProvider);
        BinaryProvider userAgent = new BinaryProvider(appContextProvider, schedulerProvider, 18);
        // Uses the same inverted test with an Object cast as the ads settings.
        this.userAgentProvider = (Object) userAgent instanceof CachedProvider ? (ValueProvider) userAgent : new CachedProvider<>(userAgent);
        // From here to pendingProvider each provider is one signal source; most are cast from a
        // concrete provider type to the declared signal type without caching.
        this.signalsRequestProvider = (ValueProvider) new QuintProvider(sdkProvider, module.versionNameProvider,
                flagsProvider, userAgentProvider, idProvider, 11);
        this.bundleProvider = (ValueProvider) new QuadProvider(module.defaultSignalProvider, idProvider, appContextProvider,
                module.configurationProvider, 21);
        this.objectProvider = (ValueProvider) new PairProvider(module.storageProvider, idProvider, 17);
        // The RegistryProvider with argument 2 supplies a cached string set, read by
        // dispatcherProvider and fieldsProvider.
        ValueProvider stringSet = new RegistryProvider(registriesModule, 2);
        this.setProvider = !(stringSet instanceof CachedProvider) ? new CachedProvider<>(stringSet) : stringSet;
        this.dispatcherProvider = (ValueProvider) new TripleProvider(ExecutorProviders.INSTANCE, appContextProvider, setProvider, 10);
        this.eventProvider = (ValueProvider) new QuadProvider(ExecutorProviders.INSTANCE, module.eventLoggerProvider,
                module.eventSinkProvider, module.eventQueueProvider, 22);
        this.consentProvider = (ValueProvider) new CombiningProvider(packageContextProvider, ExecutorProviders.INSTANCE, 13);
        // fieldsProvider stays raw-typed and is added to the signal list without a cast.
        this.fieldsProvider = new UnaryProvider(setProvider, 21);
        this.bundleFactoryProvider = new PackageBundleFactory(packageModule);
        this.tasksProvider = (ValueProvider) new PairProvider(ExecutorProviders.INSTANCE,
                bundleFactoryProvider, 21);
        this.adsCacheProvider = (ValueProvider) new PairProvider(appContextProvider, ExecutorProviders.INSTANCE, 19);
        // activityProvider combines the application info and the cached package info.
        this.activityProvider = (ValueProvider) new DualProvider(applicationInfoProvider, packageInfoProvider, 22);
        this.flagsModuleProvider = InstanceProvider.ofNullable(null);
        this.configProvider = (ValueProvider) new UnaryProvider(flagsModuleProvider, 27);
        this.sessionProvider = (ValueProvider) new QuadProvider(ExecutorProviders.INSTANCE, idProvider, module.runtimeProvider,
                schedulerProvider, 23);
        this.sdkInfoProvider = (ValueProvider) new PairProvider(ExecutorProviders.INSTANCE, appContextProvider, 18);
        // Built on the component's gpsStatusProvider, cached, and read only by dataProvider.
        ValueProvider gps = new TripleProvider(module.gpsStatusProvider, appContextProvider,
                ExecutorProviders.INSTANCE, 2);
        this.gpsProvider = !(gps instanceof CachedProvider) ? new CachedProvider<>(gps) : gps;
        this.dataProvider = (ValueProvider) new CombiningProvider(gpsProvider, ExecutorProviders.INSTANCE, 12);
        this.dataWriterProvider = (ValueProvider) new TripleProvider(ExecutorProviders.INSTANCE, appContextProvider, module.runtimeProvider, 12);
        this.trackerProvider = (ValueProvider) new DualProvider(ExecutorProviders.INSTANCE, appContextProvider, 24);
        this.levelProvider = (ValueProvider) new UnaryProvider(ExecutorProviders.INSTANCE, 26);
        this.batchProvider = (ValueProvider) new TripleProvider(module.batchConfigProvider, ExecutorProviders.INSTANCE,
                appContextProvider, 11);
        this.hostProvider = (ValueProvider) new UnaryProvider(ExecutorProviders.INSTANCE, 25);
        this.headerProvider = (ValueProvider) new PairProvider(ExecutorProviders.INSTANCE, module.headerConfigProvider, 20);
        this.cookieProvider = (ValueProvider) new BinaryProvider(ExecutorProviders.INSTANCE, module.configurationProvider, 15);
        // The RegistryProvider with argument 1 supplies a cached string, read by the upload, stamp
        // and timer signals.
        ValueProvider profile = new RegistryProvider(registriesModule, 1);
        this.profileProvider = !(profile instanceof CachedProvider) ? new CachedProvider<>(profile) : profile;
        // The file source wraps the event logger and is cached; only uploadProvider reads it, and
        // the upload signal also takes the event logger directly.
        UnaryProvider file = new UnaryProvider(module.eventLoggerProvider, 18);
        this.fileProvider = (Object) file instanceof CachedProvider ? (ValueProvider) file : new CachedProvider<>(file);
        this.uploadProvider = (ValueProvider) new OctProvider(ExecutorProviders.INSTANCE, module.scheduledExecutorProvider, profileProvider,
                module.uploadConfigProvider, packageContextProvider, idProvider,
                fileProvider, module.eventLoggerProvider, 1);
        this.fetchProvider = (ValueProvider) new CombiningProvider(ExecutorProviders.INSTANCE, appContextProvider, 14);
        this.sampleProvider = InstanceProvider.ofNullable(null);
        this.flushProvider = (ValueProvider) new UnaryProvider(sampleProvider, 23);
        // The token string singleton is cached and paired with the cached time value for
        // tokenProvider.
        ValueProvider tokenSource = TokenStringProvider.INSTANCE;
        this.tokenSourceProvider = !(tokenSource instanceof CachedProvider) ? new CachedProvider<>(tokenSource) : tokenSource;
        this.tokenProvider = (ValueProvider) new DualProvider(timeProvider, tokenSourceProvider, 23);
        this.stampProvider = (ValueProvider) new QuadProvider(ExecutorProviders.INSTANCE, module.stampSourceProvider, idProvider,
                profileProvider, 24);
        this.scoreProvider = (ValueProvider) new DualProvider(ExecutorProviders.INSTANCE, module.scoreSourceProvider, 21);
        // The timer signal shares the ping transport with pingProvider.
        this.timerProvider = (ValueProvider) new SextProvider(ExecutorProviders.INSTANCE, module.scheduledExecutorProvider, profileProvider,
                packageContextProvider, idProvider, module.pingTransportProvider, 4);
        this.queueProvider = (ValueProvider) new BinaryProvider(ExecutorProviders.INSTANCE, idProvider, 17);
        this.pendingProvider = (ValueProvider) new UnaryProvider(appContextProvider, 22);
        // Capacity 32 matches the 32 adds below. Two entries come straight from the component:
        // defaultSignalProvider, which is also an input to bundleProvider, and
        // extraSignalProvider.
        List signalSources = new ArrayList<>(32);
        List signalCollections = Collections.emptyList();
        signalSources.add(signalsRequestProvider);
        signalSources.add(bundleProvider);
        signalSources.add(objectProvider);
        signalSources.add(dispatcherProvider);
        signalSources.add(eventProvider);
        signalSources.add(consentProvider);
        signalSources.add(fieldsProvider);
        signalSources.add(tasksProvider);
        signalSources.add(adsCacheProvider);
        signalSources.add(activityProvider);
        signalSources.add(configProvider);
        signalSources.add(sessionProvider);
        signalSources.add(sdkInfoProvider);
        signalSources.add(dataProvider);
        signalSources.add(dataWriterProvider);
        signalSources.add(module.defaultSignalProvider);
        signalSources.add(trackerProvider);
        signalSources.add(module.extraSignalProvider);
        signalSources.add(levelProvider);
        signalSources.add(batchProvider);
        signalSources.add(hostProvider);
        signalSources.add(headerProvider);
        signalSources.add(cookieProvider);
        signalSources.add(uploadProvider);
        signalSources.add(fetchProvider);
        signalSources.add(flushProvider);
        signalSources.add(tokenProvider);
        signalSources.add(stampProvider);
        signalSources.add(scoreProvider);
        signalSources.add(timerProvider);
        signalSources.add(queueProvider);
        signalSources.add(pendingProvider);
        this.signalSourcesProvider = new SetAggregateProvider<>(signalSources, signalCollections);
        // The collector pairs the executors with the signal set; adLoaderProvider is its only
        // reader.
        this.signalCollectorProvider = new SignalCollectorFactory<>((ValueProvider) ExecutorProviders.INSTANCE, signalSourcesProvider);
        // timeProvider, configKeyProvider and applicationInfoProvider reach the loader directly as
        // well as through the providers built from them.
        this.adLoaderProvider = new AdLoaderFactory(loaderProvider, module.runtimeProvider,
                applicationInfoProvider, configKeyProvider, (ValueProvider) LoadConfigProvider.INSTANCE,
                packageInfoProvider, adsPolicyProvider, contentSettingsProvider,
                timeProvider, signalCollectorProvider);
        // The report reads the loader directly as well as through adLoaderProvider and
        // adsPolicyProvider, beside the fetch-side load state.
        ValueProvider report = new TernaryProvider(loaderProvider, stateProvider,
                adLoaderProvider, 0);
        this.reportProvider = !(report instanceof CachedProvider) ? new CachedProvider<>(report) : report;
    }

    /**
     * Reads the cached report provider, so repeated calls return the value it created once rather
     * than rebuilding the graph's output.
     */
    public final FutureResult<AdReport> getFuture() {
        return reportProvider.get();
    }
}
