/*
 * One-argument Kotlin function for RecentFragment. It builds a RecentTypeMenuListener from the
 * fragment and its context and shows it anchored on the given view.
 */
package unnamed;

import android.view.View;

import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Opens the call-type menu of the recents page below the touched button. */
public final class TouchHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final RecentFragment fragment;

    public TouchHandler(RecentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View anchor) {
        // requireContext throws when the fragment is not attached, so this should run only while
        // it is attached.
        new RecentTypeMenuListener(fragment, fragment.requireContext()).show(anchor);
        return Unit.INSTANCE;
    }
}
