/*
 * Zero-argument Kotlin function that initializes CallManager2.LAZY_INSTANCE; each invoke builds a
 * new CallManager2.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallManagerFactory extends Lambda implements Function0 {
    public static final CallManagerFactory INSTANCE = new CallManagerFactory();

    public CallManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CallManager2();
    }
}
