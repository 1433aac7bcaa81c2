/*
 * Builds a SignalConfig, starting from its default instance, and turns it into a SignalSummary on
 * build. Each setter first calls makeMutableCopy and clears the flag when isBuilt is set, then
 * writes into instance and returns this for chaining.
 */
package unnamed;

public final class ConfigBuilder extends AbstractMessageBuilder<SignalConfig, ConfigBuilder> {
    public ConfigBuilder() {
        super(SignalConfig.getDefaultInstance());
    }

    public final SignalSummary build() {
        return instance.toSummary();
    }

    public final ConfigBuilder mergeSignals(SignalSet signals) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        // Signals and metadata are stored in their toBytes form, the payload as the object itself.
        SignalConfig.setSignals(instance, signals.toBytes());
        return this;
    }

    public final ConfigBuilder setPayload(Payload payload) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        SignalConfig.setPayload(instance, payload);
        return this;
    }

    public final ConfigBuilder setMetadata(Metadata metadata) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        SignalConfig.setMetadata(instance, metadata.toBytes());
        return this;
    }

    public ConfigBuilder(AccessMarker marker) {
        super(SignalConfig.getDefaultInstance());
    }
}
