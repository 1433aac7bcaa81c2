/*
 * Plays short YoYo view animations: a 200 ms Tada, a 200 ms entrance that first makes the view
 * visible, and a 250 ms exit whose end is handed to AnimatorEndListener with the view and the
 * makeGone flag.
 */
package unnamed;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import kotlin.jvm.internal.Intrinsics;

public final class TechniqueAnimator extends ListenerSupport<Object> implements AnimationCallbacks {

    @Override
    public void playTada(View view) {
        YoYo.with(Techniques.Tada).duration(200).playOn(view);
    }

    @Override
    public void showAnimated(View view, boolean skipIfShown, Techniques techniques) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(techniques, "techniques");
        boolean visible = view.getVisibility() == View.VISIBLE;
        // Skips only when the view is already visible and skipIfShown is set. Visibility is set
        // before playing so the entrance can be seen.
        if (!(visible) || !skipIfShown) {
            view.setVisibility(View.VISIBLE);
            YoYo.with(techniques).duration(200).playOn(view);
        }
    }

    @Override
    public void hideAnimated(View view, boolean skipIfHidden, boolean makeGone, Techniques techniques) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(techniques, "techniques");
        // The visibility is not changed here; anything that happens after the exit is left to the
        // end listener.
        if (view.getVisibility() == View.VISIBLE || !skipIfHidden) {
            YoYo.with(techniques)
                    .duration(250)
                    .onEnd(new AnimatorEndListener(view, makeGone))
                    .playOn(view);
        }
    }

}
