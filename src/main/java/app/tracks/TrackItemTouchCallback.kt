/*
 * Lets ItemTouchHelper reorder rows vertically by forwarding each move to TrackAdapter.moveTrack.
 * Long-press dragging is off, so a drag must be started explicitly, for example from the
 * drag-handle touch that TrackViewHolder reports through onDragStarted.
 */
package app.tracks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Class for reordering item in RecyclerView without enabling long press.
 */
class TrackItemTouchCallback(
    private val adapter: TrackAdapter
) : ItemTouchHelper.Callback() {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return adapter.moveTrack(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) { }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.START or ItemTouchHelper.END
        )
    }

    override fun isLongPressDragEnabled() = false

    /**
     * The helper's own swipes are off, so onSwiped stays empty; swiping is handled by the row's
     * swipe layout.
     */
    override fun isItemViewSwipeEnabled() = false
}
