/*
 * Runs when a YoYo hide animation ends and sets the final visibility, so the view does not stay at
 * its last animated frame.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

/** End of a hide animation: the view becomes GONE (makeGone) or INVISIBLE. */
public final class AnimatorEndListener implements YoYo.AnimatorCallback {
    public final View view;
    public final boolean makeGone;

    public AnimatorEndListener(View view, boolean makeGone) {
        this.view = view;
        this.makeGone = makeGone;
    }

    @Override
    public void call(Animator animator) {
        // GONE frees the view's space in the layout, while INVISIBLE keeps it, so the neighbouring
        // views do not move.
        view.setVisibility(makeGone ? View.GONE : View.INVISIBLE);
    }
}
