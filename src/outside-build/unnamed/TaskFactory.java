/*
 * a() builds a new xt1 on each call from the static j33.a value and an mv3 fetched from the
 * service provider.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TaskFactory implements q15 {
    public final z15<Executor> executorProvider;
    public final z15<mv3> serviceProvider;

    public TaskFactory( z15<Executor> executorProvider,  z15<mv3> serviceProvider) {
        this.executorProvider = executorProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object a() {
        go4 eventBuilderCreator = j33.a;
        // A null j33.a throws NullPointerException before the service provider is touched.
        Objects.requireNonNull(eventBuilderCreator, "Cannot return null from a non-@Nullable @Provides method");
        // The cast requires the service provider to be an nv3 at runtime, or a ClassCastException
        // follows.
        mv3 hvcPreferenceManager = ((nv3)this.serviceProvider).a();
        return new xt1(eventBuilderCreator, hvcPreferenceManager);
    }
}
