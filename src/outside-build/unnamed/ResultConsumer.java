/*
 * Keeps only the kind code from its constructor. accept casts its argument to DispatchListener in
 * both branches, so an argument of any other type throws ClassCastException.
 */
package unnamed;

public final class ResultConsumer implements ObjectConsumer {
    public final int kind;

    public ResultConsumer(ListenerDispatcher owner, LoadInfo loadInfo, LoadData loadData, int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default -> {
                DispatchListener listener = (DispatchListener) o;
            }
            case 0 -> {
                DispatchListener listener = (DispatchListener) o;
            }
        }
    }
}
