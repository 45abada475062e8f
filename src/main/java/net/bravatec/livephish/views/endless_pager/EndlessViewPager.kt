/*
 * A ViewPager that blocks user swipes in a direction when its PagerNavigationState controller
 * turns off next or previous. A flag can also switch off swiping entirely. Both touch entry points
 * go through the same check, and the base class only sees the event when the check passes. With a
 * SwipeFragmentAdapter it starts in the middle of the index range.
 */
package net.bravatec.livephish.views.endless_pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.pager.PagerNavigationState
import app.pager.SwipeFragmentAdapter

class EndlessViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * With no controller, both directions count as enabled.
     */
    var swipeStateController: PagerNavigationState? = null
    private var pageChangingEnabled = true

    private var lastX = 0f

    private fun handleTouch(ev: MotionEvent): Boolean {
        // One-way gestures are only judged on MOVE. Fully open or fully closed directions are
        // decided at once, whatever the event.
        if (canSwipeLeft && canSwipeRight) {
            return true
        }

        if (!canSwipeLeft && !canSwipeRight) {
            return false
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                return true
            }
            MotionEvent.ACTION_UP -> return true
            // lastX is set only on DOWN, so the delta is measured from the touch start. For
            // example, a touch down at 100 that moves to 140 gives +40, a rightward drag toward
            // the previous page, so previousEnabled decides.
            MotionEvent.ACTION_MOVE -> return if (ev.x - lastX > 0) {
                canSwipeRight
            } else {
                canSwipeLeft
            }
        }
        return true
    }

    /**
     * Dragging left reveals the next page.
     */
    private val canSwipeLeft
        get() = swipeStateController?.nextEnabled ?: true

    private val canSwipeRight
        get() = swipeStateController?.previousEnabled ?: true

    /**
     * Short-circuiting means the base pager never receives the event when swiping is off or the
     * direction is blocked.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = pageChangingEnabled && handleTouch(ev) && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = pageChangingEnabled && handleTouch(ev) && super.onTouchEvent(ev)

    /**
     * Enables/disables swiping to a different page. Note that this does not disable programmatic
     * changes to the current page.
     */
    fun setPageChangingEnabled(enabled: Boolean) {
        pageChangingEnabled = enabled
    }

    fun isPageChangingEnabled() = pageChangingEnabled

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        if (adapter is SwipeFragmentAdapter) {
            // Starting at Int.MAX_VALUE / 2 (1073741823) leaves the current index far from both
            // ends, so swiping is open in either direction.
            setCurrentItem((Int.MAX_VALUE / 2))
        }
    }
}
