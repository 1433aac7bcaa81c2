package unnamed;

public final class ConfigMessageBuilder extends AbstractMessageBuilder<ConfigMessage, ConfigMessageBuilder> {

    /**
     * Only i2 == 1 starts from SecondaryConfigMessage; every other value starts from
     * ConfigMessage.
     */
    public ConfigMessageBuilder(int i2) {
        super(i2 != 1 ? ConfigMessage.getDefaultInstance() : SecondaryConfigMessage.getDefaultInstance());
    }
}
