/*
 * Creates a new ClientService on each get. It combines the default TaskRunner, a ContextApi around
 * the context taken from apiProvider, and a lazy wrapper over the repository provider.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ClientServiceFactory implements ValueSupplier<ClientService> {

    public final InstanceProvider<TaskRunner> optionsProvider;
    public final InstanceProvider<ContextApi> apiProvider;
    public final InstanceProvider<ClientRepository> repositoryProvider;

    @Override
    public final ClientService get() {
        TaskRunner runner = TaskRunners.DEFAULT;
        // If the runner is null, this throws NullPointerException with the given message.
        Objects.requireNonNull(runner, "Cannot return null from a non-@Nullable @Provides method");
        // apiProvider must be a ClientContextModule whose contextProvider is an AppContextSource;
        // otherwise these casts throw ClassCastException.
        Context context = ((AppContextSource) ((ClientContextModule) this.apiProvider).contextProvider).getContext();
        return new ClientService(
                runner,
                new ContextApi(context),
                LazyProviders.lazy(this.repositoryProvider)
        );
    }

    public ClientServiceFactory(InstanceProvider<TaskRunner> optionsProvider, InstanceProvider<ContextApi> apiProvider, InstanceProvider<ClientRepository> repositoryProvider) {
        this.optionsProvider = optionsProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
