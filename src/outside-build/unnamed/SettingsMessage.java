/*
 * Message type with a registered default instance, static setters that fill a field and record it
 * in a presence bit field, a builder factory, and an index-based runtime dispatch method.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage extends MessageBase<
        SettingsMessage, SettingsMessageBuilder>
        implements SettingsOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    /**
     * Presence bits: 0x1 marks version, 0x2 networkConfig and 0x4 deviceConfig, so setting both
     * configs leaves 0x6.
     */
    private int bitField0;
    private int version;
    private NetworkConfigMessage networkConfig;
    private DeviceConfigMessage deviceConfig;

    static {
        MessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setNetworkConfig(
            SettingsMessage instance,
            NetworkConfigMessage value) {
        // A null value throws NullPointerException before the field or its bit changes.
        Objects.requireNonNull(value);
        instance.networkConfig = value;
        instance.bitField0 |= 0x00000002;
    }

    public static void setDeviceConfig(
            SettingsMessage instance,
            DeviceConfigMessage value) {
        Objects.requireNonNull(value);
        instance.deviceConfig = value;
        instance.bitField0 |= 0x00000004;
    }

    // Runtime operations are selected by index.
    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // After the shift by one, 1 returns byte 1, 3 the schema info, 4 a new message, 5 a new
        // builder and 6 the default, while 2 and any other index return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", SettingsFieldType.verifier, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setDefaultVersion(SettingsMessage instance) {
        // Sets version to 1 and marks it present, so bitField0 gains 0x1 even if no other setter
        // ran.
        instance.version = 1;
        instance.bitField0 |= 0x00000001;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
