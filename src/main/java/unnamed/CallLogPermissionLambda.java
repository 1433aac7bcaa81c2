/*
 * Handles the result of the recents page's call-log permission request: once granted, the list
 * reloads with the current search and filter and a forced reset.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Result of the call-log permission request of the recents page: granted reloads the list. */
public final class CallLogPermissionLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RecentFragment fragment;

    public CallLogPermissionLambda(RecentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean granted) {
        if (granted) {
            // Uses the fragment's current searchText and callFilterType, so the filter the user
            // chose survives the permission round trip.
            fragment.loadCalls(fragment.searchText, fragment.callFilterType, true);
        }
        return Unit.INSTANCE;
    }
}
