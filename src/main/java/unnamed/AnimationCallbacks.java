/*
 * Declares the animation operations that the dial pad and call screen rely on, together with
 * fallback fade techniques.
 */
package unnamed;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;

/** View animations used by the dial pad and the call screen (TechniqueAnimator). */
public interface AnimationCallbacks {
    /** Technique used when a caller has no particular one to show a view with. */
    Techniques DEFAULT_SHOW = Techniques.FadeIn;
    /** Technique used when a caller has no particular one to hide a view with. */
    Techniques DEFAULT_HIDE = Techniques.FadeOut;

    void playTada(View view);

    /**
     * skipIfShown lets a caller avoid replaying the animation on a view that is already visible.
     */
    void showAnimated(View view, boolean skipIfShown, Techniques techniques);

    /**
     * makeGone selects the visibility the view ends in; see AnimatorEndListener.
     */
    void hideAnimated(View view, boolean skipIfHidden, boolean makeGone, Techniques techniques);
}
