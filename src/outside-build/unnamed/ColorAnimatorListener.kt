/*
 * On each animation frame, casts the animator's current value to an Int colour and sets it as the
 * image view's colour filter, using the given blend mode when one is set.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.widget.ImageView

class ColorAnimatorListener(val filterMode: PorterDuff.Mode?, animator: ValueAnimator, val imageView: ImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        imageView.apply {
            if (filterMode != null) setColorFilter(animator.animatedValue as Int, filterMode) else setColorFilter(animator.animatedValue as Int)
        }
    }
}
