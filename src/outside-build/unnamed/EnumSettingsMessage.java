/*
 * Message type that holds network settings, connect options and a mode number, built around one
 * default instance created and registered in the static block. Static setters fill the fields of a
 * given instance, and the getters return default instances for unset message fields. dynamicMethod
 * answers the base class's requests by numbered operation.
 */
package unnamed;

import java.util.Objects;

public final class EnumSettingsMessage extends MessageBase<EnumSettingsMessage, SettingsBuilderBase> implements SettingsOrBuilder {
    private static final EnumSettingsMessage DEFAULT_INSTANCE;
    private NetworkSettings settings;
    private ConnectOptions options;
    private int modeValue;

    public static void setSettings(EnumSettingsMessage instance, NetworkSettings value) {
        // Null values are rejected, so a null field always means unset, which the getters turn
        // into the type's default instance.
        Objects.requireNonNull(value);
        instance.settings = value;
    }

    public static void setOptions(EnumSettingsMessage instance, ConnectOptions value) {
        Objects.requireNonNull(value);
        instance.options = value;
    }

    public static void setModeValue(EnumSettingsMessage instance, int value) {
        // Mode numbers are stored shifted down by two; for example, 4 is stored as 2. Number 1 has
        // no stored form and is refused.
        if (value == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        instance.modeValue = value - 2;
    }

    public static SettingsBuilderBase newBuilder() {
        return (SettingsBuilderBase) DEFAULT_INSTANCE.createBuilder();
    }

    public static EnumSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EnumSettingsMessage getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Operations are numbered from 1: 1 gives byte 1, 2 gives null, 3 the schema info built on
        // the default instance, 4 a new instance, 5 a new builder and 6 the shared default. Any
        // other number gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[] {"", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EnumSettingsMessage();
            case 4:
                return new SettingsBuilderBase(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final NetworkSettings getSettings() {
        NetworkSettings settings = this.settings;
        return settings == null ? NetworkSettings.getDefaultInstance() : settings;
    }

    public final ConnectOptions getOptions() {
        ConnectOptions options = this.options;
        return options == null ? ConnectOptions.getDefaultInstance() : options;
    }

    // Maps the stored value to its enum number; unknown values give 1.
    public final int getModeNumber() {
        int modeValue = this.modeValue;
        int number = 3;
        // Stored values 0 to 3 return 2 to 5, reversing setModeValue; for example, a stored 1
        // leaves number at 3.
        switch (modeValue) {
            case 0:
                number = 2;
                break;
            case 1:
                break;
            case 2:
                number = 4;
                break;
            case 3:
                number = 5;
                break;
            default:
                number = 0;
                break;
        }
        if (number == 0) {
            return 1;
        }
        return number;
    }

    static {
        // The default instance is registered with MessageBase when the class loads, before
        // newBuilder or getDefaultInstance can run.
        EnumSettingsMessage enumSettingsMessage = new EnumSettingsMessage();
        DEFAULT_INSTANCE = enumSettingsMessage;
        MessageBase.registerDefaultInstance(EnumSettingsMessage.class, enumSettingsMessage);
    }
}
