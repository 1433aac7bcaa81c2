/*
 * Keeps a reference to the favorites fragment so the search field's text listener can forward each
 * query to it. It returns Unit and has no state of its own.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.fragments.FavoriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The favorites page's search callback: each typed text reloads the favorites with it, list reset first. */
public final class OnItemsLoaded extends Lambda<Unit> implements Function1<String, Unit> {
    public final FavoriteFragment fragment;

    public OnItemsLoaded(FavoriteFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String text) {
        fragment.filterValues(text, true);
        return Unit.INSTANCE;
    }
}
