package unnamed;

public final class ConfigBuilder3 extends AbstractMessageBuilder<ConfigMessage, ConfigBuilder3> {
    // Type 1 starts from the alternative default instance.
    public ConfigBuilder3(final int n) {
        super(n != 1 ? ConfigMessage.getDefaultInstance() : AltConfigMessage.getDefaultInstance());
    }
}
