package unnamed;

public final class LongFlagSupplier2 implements FlagSupplier {

    public static final FlagSupplier FACTORY = new LongFlagSupplier2();

    @Override
    public final Object get() {
        // Reading the flag definition makes sure its class is initialised
        FlagSpec<Long> flag = LongFlags.VALUE;
        // The long flag is narrowed to int, so out-of-range values wrap. E.g. 2^32 + 5 becomes 5.
        return Integer.valueOf((int) FlagStore.INSTANCE.get().getLongValue()) ;
    }
}
