/*
 * Returns the holder's service cast to AppService, and throws NullPointerException with the
 * @Provides message when that service is null.
 */
package unnamed;

import java.util.Objects;

public final class ServiceProvider implements ValueSupplier {
    public final ServiceHolder holder;

    public ServiceProvider(ServiceHolder serviceHolder) {
        this.holder = serviceHolder;
    }

    @Override
    public final Object get() {
        AppService service = (AppService) this.holder.service;
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
