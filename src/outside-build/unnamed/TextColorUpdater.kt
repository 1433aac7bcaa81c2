/*
 * Each animation frame's Int value is set as the held TextView's text color; a value that is not
 * an Int throws ClassCastException.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.TextView

class TextColorUpdater(@JvmField val textView: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Int
        textView.setTextColor(animatedValue)
    }
}
