/*
 * Adds helpers to iterate a ViewGroup's children as a Sequence and to edit a view's layout params
 * in place.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

val ViewGroup.children
    get() = object : Sequence<View> {
        override fun iterator() = ChildViewIterator(this@children)
    }

@Suppress("UNCHECKED_CAST")
fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    val params = layoutParams as T
    block(params)
    layoutParams = params
}
