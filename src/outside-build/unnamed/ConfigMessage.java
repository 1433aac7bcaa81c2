/*
 * Message type with one shared default instance, registered with MessageBase when the class loads.
 * dynamicMethod takes a one-based code: 1 yields the byte 1, 3 schema info over the default
 * instance, 4 a new message, 5 a new builder, 6 the default instance, and 2 or any other code
 * null.
 */
package unnamed;

public final class ConfigMessage extends MessageBase<ConfigMessage, ConfigMessageBuilder> implements SettingsOrBuilder {
    private static final ConfigMessage defaultInstance = new ConfigMessage();
    private int code;
    private int count;
    private int flags;

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] rawInfo = {"", "", ""};
                return new MessageSchemaInfo(defaultInstance, "", rawInfo);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        MessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }
}
