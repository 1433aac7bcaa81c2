/*
 * Runnable that writes one user property through the measurement client's service. With no service
 * connected, it logs an error and drops the data. Otherwise it writes the property, passing the
 * delivery info unless omitDeliveryInfo is set, and then calls afterServiceCall.
 */
package unnamed;

import java.util.Objects;

public final class SetUserPropertyTask implements Runnable {
    public final UserPropertyParcel property;
    public final boolean omitDeliveryInfo;
    public final DeliveryInfo deliveryInfo;
    public final MeasurementServiceClient client;
    @Override
    public final void run() {
        MeasurementService service = this.client.service;
        if (service == null) {
            this.client.host.monitor().error.log("Discarding data. Failed to set user property");
            return;
        }
        // A null property throws only once a service exists; without one, the method returns
        // before this check.
        Objects.requireNonNull(this.property, "null reference");
        this.client.writeUserProperty(service, this.omitDeliveryInfo ? null : this.deliveryInfo, this.property);
        this.client.afterServiceCall();
    }

    public SetUserPropertyTask(MeasurementServiceClient client, UserPropertyParcel property, boolean omitDeliveryInfo, DeliveryInfo deliveryInfo) {
        this.client = client;
        this.property = property;
        this.omitDeliveryInfo = omitDeliveryInfo;
        this.deliveryInfo = deliveryInfo;
    }
}
