/*
 * Creates a new ServiceClient on each get, from a ContextService around the context reached
 * through contextProvider and the runner from optionsProvider. contextProvider must be a
 * ServiceContextModule whose own provider is a ServiceContextSource, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements ValueSupplier<ServiceClient> {
    public final InstanceProvider<ContextService> contextProvider;
    public final InstanceProvider<TaskRunner> optionsProvider;

    public ServiceFactory(InstanceProvider<ContextService> contextProvider, InstanceProvider<TaskRunner> optionsProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final ServiceClient get() {
        Context context = ((ServiceContextSource) ((ServiceContextModule) this.contextProvider).contextProvider).getContext();
        return new ServiceClient(new ContextService(context), this.optionsProvider.get());
    }
}
