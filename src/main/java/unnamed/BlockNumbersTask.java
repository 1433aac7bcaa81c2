/*
 * Blocks each given number through PreferencesHelper on behalf of the dial pad, then runs the
 * follow-up.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Blocks the numbers in the background, then runs the follow-up. */
public final class BlockNumbersTask implements Function0<Unit> {
    public final String[] numbers;
    public final DialFragment fragment;
    public final Function0<?> callback;

    public BlockNumbersTask(String[] numbers, DialFragment fragment, Function0<?> callback) {
        this.numbers = numbers;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        for (String number : numbers) {
            // Needs the DialFragment attached, since requireContext throws otherwise.
            PreferencesHelper.addBlockedNumber(fragment.requireContext(), number);
        }
        // Runs once, only after the last number.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
