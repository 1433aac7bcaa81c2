/*
 * A shared, stateless follow-up that does nothing, used where the dial pad's block needs no
 * further step.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Follow-up of the dial pad's block: nothing more to do. */
public final class BlockNumbersCallback extends Lambda<Unit> implements Function0<Unit> {
    /**
     * A single instance is enough because invoke keeps no state.
     */
    public static final BlockNumbersCallback INSTANCE = new BlockNumbersCallback();

    public BlockNumbersCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
