/*
 * Same numbered-request scheme: 1 gives byte 1, 3 a SignatureVerifier built from the default
 * instance, a string and an eight-entry object array, 4 a new message, 5 a new ParamBuilder(1), 6
 * the default instance; anything else gives null.
 */
package unnamed;

public final class ProtoMessageDe2 extends MessageBase<ProtoMessageDe2, ParamBuilder> implements
        SettingsOrBuilder {
    private static final ProtoMessageDe2 DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Every new instance, the default one included, starts with mode 1000 while the other fields
     * start at zero or null.
     */
    private int mode = 1000;
    private NestedConfig nestedMessage;
    private long lastUpdateMs;
    private int retryCount;
    private int timeoutMs;
    private int sizeLimit;

    static {
        ProtoMessageDe2 protomessagede2 = new ProtoMessageDe2();
        DEFAULT_INSTANCE = protomessagede2;
        MessageBase.registerDefaultInstance(ProtoMessageDe2.class, protomessagede2);
    }

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0,
            Object arg1) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                final Object[] objects = new Object[] {
                        "",
                        "",
                        ProtoFields.FIELD_INFO,
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                final ProtoMessageDe2 settingsDefaultInstance =
                        DEFAULT_INSTANCE;
                String ptl = "";
                return new SignatureVerifier(settingsDefaultInstance, ptl, objects);
            case 3:
                return new ProtoMessageDe2();
            case 4:
                return new ParamBuilder(1);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ProtoMessageDe2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
