/*
 * A message type whose dynamicMethod answers numbered requests: 1 gives byte 1, 3 a
 * SignatureVerifier over the default instance, a string and an object array, 4 a new empty
 * message, 5 a new ParamBuilder2(1) and 6 the default instance; 2 and any other number give null.
 */
package unnamed;

public final class ProtoMessageDd2 extends MessageBase<ProtoMessageDd2, ParamBuilder2> implements
        SettingsOrBuilder {
    private static final ProtoMessageDd2 DEFAULT_INSTANCE;
    private int bitField0;
    private int value;
    private NestedMessage nestedMessage;

    static {
        ProtoMessageDd2 protomessagedd2 = new ProtoMessageDd2();
        DEFAULT_INSTANCE = protomessagedd2;
        MessageBase.registerDefaultInstance(ProtoMessageDd2.class, protomessagedd2);
    }

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0,
            Object arg1) {
        // Subtracting 1 means case 0 answers method 1, case 2 method 3, and so on.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                final Object[] objects = new Object[] {
                        "",
                        "",
                        ProtoFields.FIELD_INFO,
                        ""
                };
                final ProtoMessageDd2 settingsDefaultInstance =
                        DEFAULT_INSTANCE;
                String ptl = "";
                return new SignatureVerifier(settingsDefaultInstance, ptl, objects);
            case 3:
                return new ProtoMessageDd2();
            case 4:
                return new ParamBuilder2(1);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ProtoMessageDd2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
