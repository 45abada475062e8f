package carousel

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A row that scrolls sideways. Its adapter saves and restores the scroll position through the
 * layout manager as the row is recycled and bound again.
 */
interface CarouselHolder {
    val layoutManager: LinearLayoutManager
}
