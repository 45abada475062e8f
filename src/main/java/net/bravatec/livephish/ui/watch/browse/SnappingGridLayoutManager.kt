/*
 * A grid layout manager whose smooth scrolls stop with the target item at the top edge instead of
 * the nearest edge.
 */
package net.bravatec.livephish.ui.watch.browse

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

 class SnappingGridLayoutManager(
    private val context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is built on each call. The recyclerView and state arguments are not used.
        val linearSmoothScroller = SnappingScroller(context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    class SnappingScroller(context: Context) : LinearSmoothScroller(context) {
        // Aligns the target item with the start edge.
        override fun getVerticalSnapPreference(): Int {
            // This covers vertical scrolling only. Horizontal alignment keeps the default
            // preference.
            return SNAP_TO_START
        }
    }
}
