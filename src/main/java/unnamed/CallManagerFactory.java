package unnamed;

public final class CallManagerFactory extends uf0 implements z40 {
    public static final CallManagerFactory INSTANCE = new CallManagerFactory();

    public CallManagerFactory() {
        super(0);
    }

    @Override
    public Object c() {
        return new CallManager2();
    }
}
