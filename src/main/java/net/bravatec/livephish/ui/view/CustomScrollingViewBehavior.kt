/*
 * An AppBarLayout behavior that lets the bar scroll or be dragged only while scrollEnabled is true
 * and the list content is taller than the space left for it, so short lists keep the bar in place.
 */
package net.bravatec.livephish.ui.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

internal class CustomScrollingViewBehavior(
    private val recyclerView: RecyclerView,
    private val coordinatorLayout: CoordinatorLayout
) : AppBarLayout.Behavior() {

    var scrollEnabled = true

    init {
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                // Dragging is also refused once the bar is fully collapsed, that is when the
                // offset's magnitude equals totalScrollRange.
                val canDrag = scrollEnabled &&
                        isContentScrollable(appBarLayout) && abs(topAndBottomOffset) != appBarLayout.totalScrollRange
                return canDrag
            }
        })
    }

    /**
     * Example: coordinator height 1000, list scroll range 700 and bar height 200 give 900, so the
     * bar does not scroll.
     */
    private fun isContentScrollable(appBarLayout: AppBarLayout): Boolean =
        coordinatorLayout.height < recyclerView.computeVerticalScrollRange() + appBarLayout.height

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = scrollEnabled && isContentScrollable(child)
}
