/*
 * A builder for ConfigMessage. Each constructor passes ConfigMessage's default instance to the
 * base builder.
 */
package unnamed;

public final class ConfigBuilder2 extends AbstractMessageBuilder<ConfigMessage, ConfigBuilder2> {
    public ConfigBuilder2(BuilderTag tag) {
        super(ConfigMessage.getDefaultInstance());
    }
    public ConfigBuilder2() {
        super(ConfigMessage.getDefaultInstance());
    }
}
