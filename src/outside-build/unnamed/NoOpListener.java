/*
 * Shared singleton l33 whose single callback, zza_5, does nothing.
 */
package unnamed;

public final class NoOpListener implements l33 {

    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void zza_5() {
    }
}
