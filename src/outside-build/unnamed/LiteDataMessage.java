/*
 * Message type with one shared default instance, created and registered with MessageBase when the
 * class loads. The base class calls dynamicMethod with a numbered request; after one is
 * subtracted, 0 yields the byte 1, 2 an ez4 built from the default instance and an object table, 3
 * a new empty message, 4 a new LiteDataMessageBuilder, 5 the default instance, and any other
 * number null.
 */
package unnamed;

public final class LiteDataMessage extends MessageBase<LiteDataMessage, LiteDataMessageBuilder> implements SettingsOrBuilder {
    private static final LiteDataMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private NestedMessage nestedMessage;
    private String label_ = "";

    static {
        LiteDataMessage liteDataMessage = new LiteDataMessage();
        DEFAULT_INSTANCE = liteDataMessage;
        MessageBase.registerDefaultInstance(LiteDataMessage.class, liteDataMessage);
    }

    public static LiteDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.MessageBase
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Example: method 4 gives operation 3, which returns a fresh LiteDataMessage.
        int operation = method - 1;
        if (operation == 0) {
            return (byte) 1;
        }
        if (operation == 2) {
            Object[] objArr = {"", "", "", FieldVerifier.INSTANCE, ""};
            LiteDataMessage liteDataMessage = DEFAULT_INSTANCE;
            return new ez4(liteDataMessage, "", objArr);
        }
        if (operation == 3) {
            return new LiteDataMessage();
        }
        if (operation != 4) {
            if (operation != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new LiteDataMessageBuilder(1);
    }
}
