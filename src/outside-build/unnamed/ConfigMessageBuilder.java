package unnamed;

public final class ConfigMessageBuilder extends AbstractMessageBuilder<ConfigMessage, ConfigMessageBuilder> {

    /**
     * Only type == 1 starts from SecondaryConfigMessage; every other value starts from
     * ConfigMessage.
     */
    public ConfigMessageBuilder(int type) {
        super(type != 1 ? ConfigMessage.getDefaultInstance() : SecondaryConfigMessage.getDefaultInstance());
    }
}
