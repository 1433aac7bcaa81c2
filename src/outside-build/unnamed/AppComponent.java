/*
 * Builds a graph of value providers in its constructor from the parent component's shared
 * providers and an app module, then hands out a dispatcher and two request helpers. Later
 * providers take earlier ones as arguments, so construction order matters. The four stage
 * providers feed a keyed map, the map feeds a listener-set provider, and that set is merged and
 * wrapped. The dispatcher provider is built last, on top of it. getDispatcher reads from that
 * final provider, while createMetadata and createSettings build new objects on each call from the
 * app module's config.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent {
    /**
     * Read from the app module; the listener factory is its only user.
     */
    public final ValueProvider<String> urlProvider;
    public final ValueProvider<ExecutorSignalsSource> executorSignalsProvider;
    public final ValueProvider<DeviceSource> deviceProvider;
    public final ValueProvider<SessionSource> sessionProvider;
    public final ValueProvider<MetadataSource> metadataProvider;
    public final ValueProvider<StorageSource> storageProvider;
    public final ValueProvider<NetworkSource> networkProvider;
    public final ValueProvider<String> stringProvider;
    public final ValueProvider<Boolean> booleanProvider;
    public final ValueProvider<SettingsSource> settingsProvider;
    public final ValueProvider<ConfigSource> configProvider;
    public final ValueProvider<Integer> integerProvider;
    public final ValueProvider<Dispatcher> dispatcherProvider;
    public final ValueProvider<StageHandler> gmsSignalsProvider;
    public final ValueProvider<StageHandler> buildUrlProvider;
    public final ValueProvider<StageHandler> httpProvider;
    public final ValueProvider<StageHandler> preProcessProvider;
    /**
     * Maps each of the four stage keys to its stage provider.
     */
    public final ValueProvider<Map<com.google.android.gms.internal.ads.f0, StageHandler>> providerMap;
    /**
     * Raw-typed provider built on the merged listener set; the dispatcher factory depends on it.
     */
    public final ValueProvider setProvider;
    public final ValueProvider<Set<ListenerBinding<DispatchListener>>> singleSetProvider;
    /**
     * Merges listener sets; here it has a single source, singleSetProvider.
     */
    public final ValueProvider<Set<ListenerBinding<DispatchListener>>> combinedSetProvider;

    /**
     * Supplies the context, scheduled-executor and common-config providers shared by the
     * factories.
     */
    public final ParentComponent module;
    /**
     * Supplies config values and backs the simple value factories and the two create methods.
     */
    public final AppModule app;

    public AppComponent(ParentComponent module, AppModule app) {
        this.module = module;
        this.app = app;
        // Built first because the metadata and device factories both take it.
        this.integerProvider = new IntegerValueFactory(app);

        SharedSignalFactory sharedSignalFactory = SharedSignalFactoryHolder.INSTANCE;
        // The same context and scheduled-executor providers are shared by most factories below.
        ValueProvider<Context> contextProvider = module.contextProvider;
        ValueProvider<ScheduledExecutorService> scheduledExecutorProvider = module.scheduledExecutorProvider;
        ExecutorServiceFactory executorProvider = ExecutorServiceFactoryHolder.INSTANCE;

        // Each factory receives providers rather than values, along with a shared signal or module
        // factory instance.
        metadataProvider = (ValueProvider<MetadataSource>) (ValueProvider) new FiveDependencyFactory(sharedSignalFactory, contextProvider,
                                         scheduledExecutorProvider, executorProvider,
                                         this.integerProvider, 12);

        // Must exist before the settings, device, storage and session factories, which all take
        // it.
        stringProvider = new StringValueFactory(app);

        SettingsModuleFactory settingsModuleFactory = SettingsModuleFactoryHolder.INSTANCE;

        this.settingsProvider = (ValueProvider<SettingsSource>) (ValueProvider) new FourDependencyFactory(settingsModuleFactory, contextProvider,
                                              stringProvider, executorProvider,
                                              27);

        ValueProvider<CommonConfig> commonConfigProvider = module.commonConfigProvider;

        deviceProvider = (ValueProvider<DeviceSource>) (ValueProvider) new SevenDependencyFactory(sharedSignalFactory, this.integerProvider, contextProvider,
                                       commonConfigProvider, scheduledExecutorProvider,
                                       executorProvider, stringProvider, 6);

        NetworkModuleFactory networkModuleFactory = NetworkModuleFactoryHolder.INSTANCE;

        this.networkProvider = (ValueProvider<NetworkSource>) (ValueProvider) new ThreeDependencyFactory(networkModuleFactory, executorProvider,
                                             contextProvider, 13);

        StorageModuleFactory storageModuleFactory = StorageModuleFactoryHolder.INSTANCE;

        this.storageProvider = (ValueProvider<StorageSource>) (ValueProvider) new ThreeDependencyFactory(storageModuleFactory, executorProvider,
                                             stringProvider, 14);

        ConfigModuleFactory configModuleFactory = ConfigModuleFactoryHolder.INSTANCE;

        this.configProvider = (ValueProvider<ConfigSource>) (ValueProvider) new ThreeDependencyFactory(configModuleFactory, scheduledExecutorProvider,
                                            contextProvider, 15);

        this.executorSignalsProvider = (ValueProvider<ExecutorSignalsSource>) (ValueProvider) new OneDependencyFactory(executorProvider, 29);

        // Built just before sessionProvider, its only user here.
        booleanProvider = new BooleanValueFactory(app);

        SessionModuleFactory sessionModuleFactory = SessionModuleFactoryHolder.INSTANCE;

        sessionProvider = (ValueProvider<SessionSource>) (ValueProvider) new SixDependencyFactory(commonConfigProvider, booleanProvider, sessionModuleFactory,
                                        executorProvider, stringProvider, scheduledExecutorProvider, 5);

        urlProvider = new UrlValueFactory(app);

        ValueProvider gmsSignalsStage = GmsSignalsStage.INSTANCE;
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Wraps the stage in a CachingProvider unless it already is one, so a provider is never
        // wrapped twice; every wrapped provider below follows the same pattern.
        gmsSignalsProvider = !(gmsSignalsStage instanceof CachingProvider) ? new CachingProvider<>(gmsSignalsStage) : gmsSignalsStage;
        ValueProvider buildUrlStage = BuildUrlStage.INSTANCE;
        buildUrlProvider = !(buildUrlStage instanceof CachingProvider) ? new CachingProvider<>(buildUrlStage) : buildUrlStage;
        ValueProvider httpStage = HttpStage.INSTANCE;
        httpProvider = !(httpStage instanceof CachingProvider) ? new CachingProvider<>(httpStage) : httpStage;
        ValueProvider preProcessStage = PreProcessStage.INSTANCE;
        preProcessProvider = !(preProcessStage instanceof CachingProvider) ? new CachingProvider<>(preProcessStage) : preProcessStage;

        int mapSizeHint = MapProvider.MAP_SIZE_HINT;
        // Insertion-ordered map, sized by capacityFor for the four stage entries added below.
        LinkedHashMap stageProviderMap = new LinkedHashMap<>(CollectionSizes.capacityFor(4));
        com.google.android.gms.internal.ads.f0 gmsSignalsKey = com.google.android.gms.internal.ads.f0.GMS_SIGNALS;
        // Each key and provider is checked before insertion. A null throws NullPointerException
        // with the message "key" or "provider", and construction stops.
        Objects.requireNonNull(gmsSignalsKey, "key");
        Objects.requireNonNull(this.gmsSignalsProvider, "provider");
        stageProviderMap.put(gmsSignalsKey, this.gmsSignalsProvider);
        com.google.android.gms.internal.ads.f0 buildUrlKey = com.google.android.gms.internal.ads.f0.BUILD_URL;
        Objects.requireNonNull(buildUrlKey, "key");
        Objects.requireNonNull(buildUrlProvider, "provider");
        stageProviderMap.put(buildUrlKey, buildUrlProvider);
        com.google.android.gms.internal.ads.f0 httpKey = com.google.android.gms.internal.ads.f0.HTTP;
        Objects.requireNonNull(httpKey, "key");
        Objects.requireNonNull(httpProvider, "provider");
        stageProviderMap.put(httpKey, httpProvider);
        com.google.android.gms.internal.ads.f0 preProcessKey = com.google.android.gms.internal.ads.f0.PRE_PROCESS;
        Objects.requireNonNull(preProcessKey, "key");
        Objects.requireNonNull(preProcessProvider, "provider");
        // Last of the four entries. LinkedHashMap keeps them in the order GMS_SIGNALS, BUILD_URL,
        // HTTP, PRE_PROCESS.
        stageProviderMap.put(preProcessKey, preProcessProvider);

        // Wraps the finished map; it is built after all four puts so that the listener factory
        // sees every stage.
        this.providerMap = new MapProvider<>(stageProviderMap);

        ValueProvider<Context> setContextProvider = module.contextProvider;
        // Combines the URL value, context, executor service factory and stage map into the
        // listener set.
        ValueProvider listenerProvider = new FourDependencyFactory(urlProvider, setContextProvider, executorProvider, providerMap, 11);

        singleSetProvider = !(listenerProvider instanceof CachingProvider) ? new CachingProvider<>(listenerProvider) : listenerProvider;

        int setSizeHint = MergedSetProvider.SET_SIZE_HINT;
        List individualProviders = Collections.emptyList();
        // One collection provider and no single-element providers, so the merged set comes only
        // from singleSetProvider.
        List collectionProviders = new ArrayList<>(1);
        collectionProviders.add(singleSetProvider);
        combinedSetProvider = new MergedSetProvider<>(individualProviders, collectionProviders);

        // Built on combinedSetProvider and passed on to the dispatcher factory.
        setProvider = new ListenerSetFactory(combinedSetProvider);

        ValueProvider<ScheduledExecutorService> dispatcherExecutorProvider = module.scheduledExecutorProvider;
        // Depends on setProvider, which is why it is created last.
        ValueProvider dispatcherFactory = new ThreeDependencyFactory(executorProvider, dispatcherExecutorProvider, setProvider, 17);

        dispatcherProvider = !(dispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(dispatcherFactory) : dispatcherFactory;
    }

    public final Dispatcher getDispatcher() {
        // Delegates to dispatcherProvider, the CachingProvider chain built at the end of the
        // constructor.
        return dispatcherProvider.get();
    }

    /**
     * Builds a new RequestMetadata on every call from fresh defaults, the shared background
     * executor, the "ms" string in the config extras and the package info.
     */
    public final RequestMetadata createMetadata() {
        MetadataDefaults defaults = new MetadataDefaults();
        ListeningExecutor executor = SharedExecutors.BACKGROUND;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        // A null "ms" value fails the next check with NullPointerException.
        String ms = ((AppConfig) this.app.config).extras.getString("ms");
        Objects.requireNonNull(ms, "Cannot return null from a non-@Nullable @Provides method");
        AppModule appModule = this.app;
        PackageInfo packageInfo = ((AppConfig) appModule.config).packageInfo;
        Objects.requireNonNull(appModule);
        return new RequestMetadata(defaults, executor, ms, packageInfo);
    }

    /**
     * Builds a new RequestSettings on every call; a null entries list in the config throws
     * NullPointerException before construction.
     */
    public final RequestSettings createSettings() {
        com.google.android.gms.internal.ads.d0 settingsSource = new com.google.android.gms.internal.ads.d0(1);
        ListeningExecutor executor = SharedExecutors.BACKGROUND;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        List<String> entries = ((AppConfig) this.app.config).entries;
        Objects.requireNonNull(entries, "Cannot return null from a non-@Nullable @Provides method");
        return new RequestSettings(settingsSource, executor, entries);
    }
}
