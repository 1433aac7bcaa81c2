/*
 * Base list adapter that draws one item as selected: its content view gets wider, taller once a
 * taller height has been measured, and its background shifts from the normal to the selected
 * colour while an indicator view shows. Subclasses supply the diff callback and the content,
 * indicator and overlay view ids. On the first attached row it measures two heights: the plain
 * content height, and the height with the indicator shown. Binding snaps a row to its state, while
 * callers can animate the change, which drives applyAnimationProgress from 0 to 1 or back.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlador.call.dialer.R

abstract class ColoredHolderAdapter<T,VH : RecyclerView.ViewHolder>(@JvmField val context: Context, diffUtilCallback: DiffUtil.ItemCallback<T>)
    : ListAdapter<T, VH>(diffUtilCallback) {
    private val normalBackgroundColor by lazy(LazyThreadSafetyMode.NONE) { context.getColor(R.color.holder_background) }
    private val selectedBackgroundColor by lazy(LazyThreadSafetyMode.NONE) { context.getColor(R.color.holder_background_selected) }
    private val horizontalPadding by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimensionPixelSize(R.dimen.medium_margin) }
    private val verticalPadding by lazy(LazyThreadSafetyMode.NONE) { context.resources.getDimensionPixelSize(R.dimen.medium_margin)}
    /**
     * The unselected width is 12 dp less than the display width and the selected width 6 dp less,
     * so a selected row is 6 dp wider.
     */
    private val normalWidth: Int
    private val selectedWidth: Int
    /**
     * Content heights in px, where -1 means not measured. expandedHeight is 0 while a measurement
     * runs and goes back to -1 when the measured height is not above normalHeight, which lets a
     * later attach try again.
     */
    var normalHeight: Int = -1
    var expandedHeight: Int = -1
    /**
     * Compared with == (equals) on bind; null leaves every non-null item unselected.
     */
    var selectedItem: T? = null
    /**
     * Divides the 300 ms base duration, so 300 / 0.8 gives 375 ms animations.
     */
    private val animationSpeed: Double = 0.8
    var recyclerView: RecyclerView? = null
    private val clickable = true

    init {
        // Both widths are the screen width minus a small dp margin
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
        // For a 1080 px display at density 3, 12 dp is 36 px, giving 1044; the 6 dp below gives
        // 1062. Density comes from the system metrics, not from the context.
        normalWidth = point.x - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, Resources.getSystem().displayMetrics).toInt()
        val selectedPoint = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(selectedPoint)
        selectedWidth = selectedPoint.x - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, Resources.getSystem().displayMetrics).toInt()
    }

    companion object {
        /**
         * Takes a star-projected adapter so code holding only ColoredHolderAdapter<*, *>, such as
         * HeightMeasureTask, can reach the protected indicator id; null if the row lacks that
         * view.
         */
        fun findIndicatorView(adapter: ColoredHolderAdapter<*, *>, holder: RecyclerView.ViewHolder):
                View? {
            return holder.itemView.findViewById(adapter.getIndicatorId())
        }
    }

    protected abstract fun getContentId(): Int

    protected abstract fun getIndicatorId(): Int

    protected abstract fun getOverlayId(): Int // overlay view that is reset to transparent on bind


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * animateSelection without animation sets indicator visibility, width, height and colour; the
     * block below sets width and height again, resets scale, padding and overlay, and attaches
     * click handlers for this item.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = currentList[position]
        val isSelected = item == selectedItem
        animateSelection(holder,isSelected, false)
        val selected = position >= 0 && currentList[position] == selectedItem
        findContentView(holder)?.let { contentView ->
            contentView.layoutParams?.apply {
                // The factor 1 - 0.0f is 1, so this is the plain width, e.g. 1062 or 1044.
                width = ((if (selected) selectedWidth else normalWidth) * (1 - 0.0f)).toInt()
                // Heights are applied only once both are measured (-1 and 0 are not heights).
                if (expandedHeight > 0 && normalHeight > 0) {
                    height = ((if (selected) expandedHeight else normalHeight) * (1 - 0.0f)).toInt()
                }
            }
        }
        findContentView(holder)?.requestLayout()
        findContentView(holder)?.scaleX = 1 - 0.0f
        findContentView(holder)?.scaleY = 1 - 0.0f
        findContentView(holder)?.setPadding(
            (horizontalPadding * (1 - 0.0f)).toInt(), (verticalPadding  * (1 - 0.0f)).toInt(),
            (horizontalPadding * (1 - 0.0f)).toInt(), (verticalPadding * (1 - 0.0f)).toInt() )
        holder.itemView.findViewById<View>(getOverlayId())?.alpha = (0.0f)
        if (clickable) {
            // Set on every bind so the listeners hold this item and holder, not those a recycled
            // view last showed.
            findContentView(holder)?.setOnClickListener(ClickHandler(this,holder,item))
            findContentView(holder)?.setOnLongClickListener(ItemLongClickListener(this,holder,item))
        }
    }

    /**
     * Setting expandedHeight to 0 keeps later attaches from starting a second measurement. The
     * content height after a finished layout becomes normalHeight; the indicator is then shown,
     * and on the next pre-draw HeightMeasureTask reads the taller height and hides the indicator
     * again.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        if (expandedHeight < 0) {
            expandedHeight = 0
            findContentView(holder)?.let { view ->
                if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                    normalHeight = view.height
                    findIndicatorView(this,holder)?.visibility = View.VISIBLE
                    OneShotPreDrawListener.add(view, HeightMeasureTask(view,this,view,holder))
                }
                else {
                    // Not laid out yet, so wait for a layout; the listener removes itself and
                    // fires once.
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            view.removeOnLayoutChangeListener(this)
                            normalHeight = view.height
                            findIndicatorView(this@ColoredHolderAdapter,holder)?.visibility = View.VISIBLE
                            OneShotPreDrawListener.add(view, HeightMeasureTask(view,this@ColoredHolderAdapter,view,holder))
                        }
                    })
                }
            }
        }
    }

    /**
     * Runs a 375 ms animator from 0 to 1 when selecting or from 1 to 0 when deselecting; the
     * indicator shows as it starts or hides after it ends, so it is visible throughout. Without
     * animate the end state applies at once.
     */
    fun animateSelection(holder: VH, selected: Boolean, animate: Boolean) {
        if (animate) {
            val duration = (300 / animationSpeed).toLong()
            val interpolator = AccelerateDecelerateInterpolator()
            val animator = if (selected) {
                ValueAnimator.ofFloat(0f, 1f)
            } else {
                ValueAnimator.ofFloat(1f, 0f)
            }
            animator.addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                applyAnimationProgress(holder, progress)
            }
            animator.duration = duration
            animator.interpolator = interpolator
            if (selected) {
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        findIndicatorView(this@ColoredHolderAdapter,holder)?.let { indicatorView ->
                            ViewVisibility.show(indicatorView)
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
            else {
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        findIndicatorView(this@ColoredHolderAdapter,holder)?.let { indicatorView ->
                            ViewVisibility.hide(indicatorView)
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
            animator.start()
        } else {
            // The indicator stays gone while expandedHeight is -1, before measuring or after it
            // found no taller height; 0 (measuring) still shows it.
            findIndicatorView(this,holder)?.
            visibility = if (selected && expandedHeight >= 0) View.VISIBLE else View.GONE
            applyAnimationProgress(holder, if (selected) 1f else 0f)
        }
    }


    private fun applyAnimationProgress(holder: VH, progress: Float) {
        // Height blends only once both heights are measured; otherwise it is left alone.
        if (expandedHeight > 0 && normalHeight > 0) {
            findContentView(holder)?.layoutParams?.
            let { params ->
                val newHeight = normalHeight + (expandedHeight - normalHeight) * progress
                params.height = newHeight.toInt()
            }
        }
        findContentView(holder)?.layoutParams?.
        let { params ->
            val newWidth = normalWidth + (selectedWidth - normalWidth) * progress
            params.width = newWidth.toInt()
        }
        findContentView(holder)?.let {

            // Each ARGB channel blends on its own: a red of 200 normally and 100 when selected
            // gives 150 at progress 0.5, truncated by toInt.
            val normalAlpha = Color.alpha(normalBackgroundColor)
            val selectedAlpha = Color.alpha(selectedBackgroundColor)
            val newAlpha = normalAlpha * (1 - progress) + selectedAlpha * progress

            val normalRed = Color.red(normalBackgroundColor)
            val selectedRed = Color.red(selectedBackgroundColor)
            val newRed = normalRed * (1 - progress) + selectedRed * progress

            val normalGreen = Color.green(normalBackgroundColor)
            val selectedGreen = Color.green(selectedBackgroundColor)
            val newGreen = normalGreen * (1 - progress) + selectedGreen * progress

            val normalBlue = Color.blue(normalBackgroundColor)
            val selectedBlue = Color.blue(selectedBackgroundColor)
            val newBlue = normalBlue * (1 - progress) + selectedBlue * progress

            val newColor = Color.argb(newAlpha.toInt(), newRed.toInt(), newGreen.toInt(), newBlue.toInt())
            it.setBackgroundColor(newColor)
        }
        // Layout param changes take effect only after a new layout pass.
        findContentView(holder)?.requestLayout()
    }

    fun findContentView(holder: VH): View? {
        return holder.itemView.findViewById(getContentId())
    }
}
