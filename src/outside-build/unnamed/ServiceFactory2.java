/*
 * Builds a new ContextService on each get from the provided context and the settings of the
 * provided config; the module argument is not kept.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory2
    implements ValueSupplier<ContextService> {

    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<ServiceConfig> configProvider;


    public ServiceFactory2(
            ServiceModule instance,
            InstanceProvider<Context> contextProvider,
            InstanceProvider<ServiceConfig> configProvider
    ) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }


    @Override
    public final ContextService get() {
        // Both providers must be of the ContextFactory and ConfigFactory types, or these casts
        // throw ClassCastException.
        return new ContextService(
            ((ContextFactory) contextProvider).provide(),
            ((ConfigFactory) configProvider).provide().settings
        );
    }

}
