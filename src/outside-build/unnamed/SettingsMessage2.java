/*
 * Message type holding a config, a bit field and an extras byte sequence, with one shared default
 * instance created and registered in the static block. The static set and clear helpers change a
 * given instance directly. newBuilder and parseFrom both start from that default instance, and
 * dynamicMethod answers the base class's numbered requests with flags, schema data, new instances,
 * builders or the default.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage2 extends MessageBase<SettingsMessage2, SettingsBuilder> implements SettingsOrBuilder {
    /**
     * Created once when the class loads; getDefaultInstance, newBuilder, parseFrom and
     * dynamicMethod cases 2 and 5 all use this same object.
     */
    private static final SettingsMessage2 defaultInstance;
    private int bitField0;
    private SettingsConfig config;
    private ByteSequence extras = ByteSequence.EMPTY;

    static {
        defaultInstance = new SettingsMessage2();
        MessageBase.registerDefaultInstance(SettingsMessage2.class, defaultInstance);
    }

    public static void setConfig(SettingsMessage2 settingsMessage2, SettingsConfig value) {
        // A null config throws NullPointerException before the field is touched.
        Objects.requireNonNull(value);
        settingsMessage2.config = value;
    }

    public static void clearBitField0(SettingsMessage2 settingsMessage2) {
        settingsMessage2.bitField0 = 0;
    }

    public static void setExtras(SettingsMessage2 settingsMessage2, ByteSequence value) {
        settingsMessage2.extras = value;
    }
    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder)defaultInstance.createBuilder();
    }
    public static SettingsMessage2 parseFrom(ByteSequence data, ExtensionCatalog extensionRegistry) {
        return MessageBase.parseMessage(defaultInstance, data, extensionRegistry);
    }
    public static SettingsMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(final int methodId, final Object input, final Object extra) {
        // Ids are shifted down by one, so id 1 maps to case 0 and id 6 to case 5; any other id,
        // including 0, returns null.
        switch (methodId - 1){
            case 0:{
                return (byte) 1;
            }
            case 1:{
                return null;
            }
            case 2:{
                final SettingsMessage2 defaultInstance = SettingsMessage2.defaultInstance;
                return new SchemaInfo(defaultInstance, "", new Object[] { "", "", "" });
            }
            case 3:{
                return new SettingsMessage2();
            }
            case 4:{
                return new SettingsBuilder(null);
            }
            case 5:{
                return SettingsMessage2.defaultInstance;
            }
        }
        return null;
    }
    public final int getBitField0() {
        return this.bitField0;
    }
    public final ByteSequence getExtras() {
        return this.extras;
    }
    public final SettingsConfig getConfig() {
        SettingsConfig value;
        // An unset config reads as the SettingsConfig default instance, so the getter never
        // returns null.
        if ((value = this.config) == null) {
            value = SettingsConfig.getDefaultInstance();
        }
        return value;
    }
}
