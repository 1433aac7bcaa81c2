/*
 * Builder for SettingsListMessage; both constructors start from its default instance, and the tag
 * argument is not used.
 */
package unnamed;

public final class SettingsBuilder
    extends AbstractMessageBuilder<
                SettingsListMessage,
                SettingsBuilder> {

    public SettingsBuilder() {
        super(
            SettingsListMessage.getDefaultInstance()
        );
    }

    public SettingsBuilder(SyntheticTag tag) {
        super(
            SettingsListMessage.getDefaultInstance()
        );
    }

}
