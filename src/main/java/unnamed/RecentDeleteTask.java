/*
 * A Kotlin function object that takes no arguments. It deletes the given call ids through the view
 * model and then invokes the follow-up callback. super(0) declares arity zero to Kotlin's Lambda.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Deletes the calls with these ids from the call log, then runs the follow-up. */
public final class RecentDeleteTask extends Lambda<Unit> implements Function0<Unit> {
    public final ArrayList<Integer> ids;
    public final Function0<?> callback;
    public final CallLogViewModel viewModel;

    public RecentDeleteTask(ArrayList<Integer> ids, Function0<?> callback, CallLogViewModel viewModel) {
        super(0);
        this.ids = ids;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        // The delete is requested before the callback runs. Whether it has finished by the time
        // the callback runs depends on deleteCalls.
        viewModel.deleteCalls(ids);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
