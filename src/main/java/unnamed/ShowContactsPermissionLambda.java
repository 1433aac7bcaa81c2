/*
 * Permission-result handler for FavoriteFragment. A true result reruns the fragment's filter with
 * its current search text and true as the second argument. A false result leaves the page as it
 * is.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.fragments.FavoriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** After the favorites page asked for the contacts permission: once granted, the favorites load. */
public final class ShowContactsPermissionLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final FavoriteFragment fragment;

    public ShowContactsPermissionLambda(FavoriteFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // granted is unboxed here, so the caller must pass a non-null value.
        if (granted) {
            // Passing searchText back keeps the filter the user had typed when the list reloads.
            fragment.filterValues(fragment.searchText, true);
        }
        return Unit.INSTANCE;
    }
}
