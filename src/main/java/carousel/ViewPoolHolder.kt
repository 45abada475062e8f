package carousel

import androidx.recyclerview.widget.RecyclerView

/**
 * One pool of item views that several carousels share, so a release row scrolled out of one
 * carousel can be reused by another.
 */
class ViewPoolHolder {
    val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
}
