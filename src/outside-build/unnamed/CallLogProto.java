/*
 * Registers a shared default instance with px4 when the class loads and answers px4's numbered
 * requests through v.
 */
package unnamed;

public final class CallLogProto extends px4<CallLogProto, fe2> implements ty4 {
    private static final CallLogProto DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Set to 1000 for every new instance, including the default one.
     */
    private int maxDelayMs_ = 1000;
    private yd2 subMessage_;

    static {
        CallLogProto callLogProto = new CallLogProto();
        DEFAULT_INSTANCE = callLogProto;
        px4.o(CallLogProto.class, callLogProto);
    }

    public static CallLogProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object v(int method, Object arg0, Object arg1) {
        // Request numbers are shifted down by one, so method 1 returns the byte 1, method 6
        // returns the shared default, and method 2, which has no case, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", lc2.a, ""};
                return new ez4(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new CallLogProto();
            case 4:
                return new fe2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
