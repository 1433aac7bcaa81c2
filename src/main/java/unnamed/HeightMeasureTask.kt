package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Records the expanded height once measured; a height not above the normal one disables expansion.
class HeightMeasureTask(private val view: View,private val adapter:
ColoredHolderAdapter<*, *>, private val rootView: View, private val holder: RecyclerView.ViewHolder) : Runnable {
    /**
     * Runs at the pre-draw after the indicator became visible, so the height read includes the
     * indicator. The indicator is hidden again afterwards.
     */
    override fun run() {
        adapter.expandedHeight = rootView.height
        if (rootView.height == 0 || adapter.expandedHeight <= adapter.normalHeight) {
            adapter.expandedHeight = -1
        }
        ColoredHolderAdapter.findIndicatorView(adapter, holder)?.let { ViewVisibility.hide(it) }
    }
}
