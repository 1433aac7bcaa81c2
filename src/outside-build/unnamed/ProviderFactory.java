/*
 * Supplies one of four values, chosen by which constructor set kind; every constructor stores a
 * module object and four providers in the same fields. Kind 0 gathers a context, clock, settings
 * and task executor and passes them to the static ProviderModule.provide. Kind 1 builds a
 * CacheManager from the context, clock, the settings' cache config and timing executor plus a new
 * nq5 limiter. Kind 2 reads the same four fields as a logger, session store, repository and task
 * runner to build a Monitor kept on the SessionHolder. Kind 3 wraps a DeferredContextAction in a
 * SingleInstanceProvider.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ProviderFactory implements ValueSupplier {
    public final Object module;
    /**
     * Type arguments are erased at runtime, so kind 2 can read these fields as other types without
     * a failure at the field itself.
     */
    public final z15<Context> contextProvider;
    public final z15<Clock> clockProvider;
    public final int kind;
    public final z15<Settings> settingsProvider;
    public final z15<TaskExecutor> executorProvider;

    public ProviderFactory(ProviderModule providerModule, z15 contextProvider, z15 clockProvider, z15 settingsProvider, z15 executorProvider) {
        this.kind = 0;
        this.module = providerModule;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    public ProviderFactory(SessionHolder sessionHolder, z15 contextProvider, z15 clockProvider, z15 settingsProvider, z15 executorProvider) {
        this.kind = 2;
        this.module = sessionHolder;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    public ProviderFactory(ModuleHolder moduleHolder, z15 contextProvider, z15 clockProvider, z15 settingsProvider, z15 executorProvider) {
        this.kind = 1;
        this.module = moduleHolder;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    public ProviderFactory(DeferredActionModule deferredActionModule, z15 contextProvider, z15 clockProvider, z15 settingsProvider, z15 executorProvider) {
        this.kind = 3;
        this.module = deferredActionModule;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Kinds 0, 1 and 3 cast the clock, settings and executor fields to concrete provider
        // classes and call provide, while the context always comes from a().
        switch (this.kind) {
            case 0:
                Context provide = this.contextProvider.a();
                Clock provide2 = ((ProvidesFactory) this.clockProvider).provide();
                Settings provide3 = ((SettingsProvider) this.settingsProvider).provide();
                TaskExecutor provide4 = ((ExecutorProvider) this.executorProvider).provide();
                return ProviderModule.provide(provide, provide2, provide3, provide4);
            case 1:
                Context context = this.contextProvider.a();
                Clock provide5 = ((ProvidesFactory) this.clockProvider).provide();
                Settings provide6 = ((SettingsProvider) this.settingsProvider).provide();
                nq5 limiter = new nq5(5);
                CacheConfig cacheConfig = provide6.cacheConfig;
                // With no cache config in the settings, this kind yields null instead of a
                // manager.
                return cacheConfig != null ? new CacheManager(context, provide5, cacheConfig, provide6.timing.executor, limiter, null) : null;
            case 2:
                SessionHolder sessionHolder = (SessionHolder) this.module;
                AppLogger appLogger = (AppLogger) this.contextProvider.a();
                // The cast goes through Object, which compiles whatever the field's declared type
                // is.
                SessionStore sessionStore = ((StoreProvider) (Object) this.clockProvider).get();
                Repository lifecycle = (Repository) this.settingsProvider.a();
                TaskRunner taskRunner = (TaskRunner) this.executorProvider.a();
                // The monitor is created once and cached on the holder.
                if (sessionHolder.monitor == null) {
                    sessionHolder.monitor = new Monitor(appLogger, sessionStore, lifecycle, taskRunner);
                }
                Monitor monitor = sessionHolder.monitor;
                Objects.requireNonNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
                return monitor;
            default:
                Context context2 = this.contextProvider.a();
                Clock provide7 = ((ProvidesFactory) this.clockProvider).provide();
                Settings provide8 = ((SettingsProvider) this.settingsProvider).provide();
                TaskExecutor provide9 = ((ExecutorProvider) this.executorProvider).provide();
                return new SingleInstanceProvider(new DeferredContextAction(context2, provide7, provide8, provide9, 1), ProviderConstants.ENTRY);
        }
    }
}
