/*
 * Message type whose shared default instance is registered with MessageBase when the class loads;
 * a message runtime reaches it through one index-based dispatch method, and callers get it from
 * getDefaultInstance.
 */
package unnamed;

public final class AdFormatMessage extends
        MessageBase<
                AdFormatMessage, AdFormatMessageBuilder>
        implements SettingsOrBuilder {
    private static final AdFormatMessage DEFAULT_INSTANCE = new AdFormatMessage();

    private int bitField0;
    private int format;
    private AdFormatDetailsMessage details;
    private String name = "";
    private RepeatedValues items = ArrayRepeatedValues.EMPTY;

    static {
        MessageBase.registerDefaultInstance(
                AdFormatMessage.class, DEFAULT_INSTANCE);
    }

    // Runtime operations are selected by index.
    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // The index is shifted by one before the switch: 1 returns byte 1, 3 the schema info, 4 a
        // new message, 5 a new builder and 6 the shared default, while 2 and any other index
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", "", AdFormatFieldType.verifier, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new AdFormatMessage();
            case 4:
                return new AdFormatMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AdFormatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
