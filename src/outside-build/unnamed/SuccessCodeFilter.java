/*
 * Stateless code check with a shared singleton; it returns true for exactly four codes and false
 * for all others.
 */
package unnamed;

/**
 * Accepts the codes 0, 1, 2 and 1000.
 */
public final class SuccessCodeFilter implements CodeVerifier {
    public static final CodeVerifier INSTANCE = new SuccessCodeFilter();

    @Override
    public final boolean accepts(int code) {
        return code == 0 || code == 1 || code == 2 || code == 1000;
    }
}
