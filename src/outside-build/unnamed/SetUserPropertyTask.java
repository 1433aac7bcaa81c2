package unnamed;

import java.util.Objects;

public final class SetUserPropertyTask implements Runnable {
    public final UserPropertyParcel property;
    public final boolean omitDeliveryInfo;
    public final DeliveryInfo deliveryInfo;
    public final MeasurementServiceClient bannerTextColor;
    @Override
    public final void run() {
        MeasurementService d = this.bannerTextColor.service;
        // Without a connected service the property is dropped and only logged.
        if (d == null) {
            this.bannerTextColor.host.monitor().error.log("Discarding data. Failed to set user property");
            return;
        }
        Objects.requireNonNull(this.property, "null reference");
        // omitDeliveryInfo sends null in place of deliveryInfo.
        this.bannerTextColor.writeUserProperty(d, this.omitDeliveryInfo ? null : this.deliveryInfo, this.property);
        // Skipped if the write throws.
        this.bannerTextColor.afterServiceCall();
    }

    public SetUserPropertyTask(MeasurementServiceClient client, UserPropertyParcel property, boolean omitDeliveryInfo, DeliveryInfo deliveryInfo) {
        this.bannerTextColor = client;
        this.property = property;
        this.omitDeliveryInfo = omitDeliveryInfo;
        this.deliveryInfo = deliveryInfo;
    }
}
