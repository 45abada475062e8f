/*
 * Shows TrackData rows in a list, creating a TrackViewHolder for each row and giving every holder
 * the same click listener. Drag reordering, replacement and removal change the inherited items
 * list in place and then send the matching notify call. TrackDiffCallback compares old and new
 * lists for the base class's diffing.
 */
package app.tracks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TrackItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback
import java.util.Collections

/**
 * Adapter for displaying tracks.
 */
class TrackAdapter(
    private val listener: TrackClickListener
) : BaseListAdapter<TrackData, TrackViewHolder>() {

    override fun createDiffCallback(oldList: List<TrackData>, newList: List<TrackData>): ItemDiffCallback<TrackData> {
        return TrackDiffCallback(oldList, newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        // Passing false means the row's swipe layout can only be swiped while the row is in Edit
        // mode.
        return TrackViewHolder(
            TrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
            false
        )
    }

    override fun bindItem(holder: TrackViewHolder, data: TrackData) {
        holder.bindTrack(data)
    }

    /**
     * Moves an item and notifies about the move.
     *
     * @param from from
     * @param to to
     */
    fun moveTrack(from: Int?, to: Int?): Boolean {
        if (from == null || to == null) {
            return false
        }

        // Adjacent swaps move the item one slot at a time. For example, with [A,B,C,D] and a move
        // from 1 to 3, swapping (1,2) and then (2,3) gives [A,C,D,B], so B lands at 3 and C and D
        // each move back one slot.
        if (from < to) {
            for (i in from until to) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(items, i, i - 1)
            }
        }

        notifyItemMoved(from, to)
        return true
    }

    fun replaceTrack(itemData: TrackData, itemPosition: Int) {
        items[itemPosition] = itemData
        notifyItemChanged(itemPosition)
    }

    fun removeTrack(itemPosition: Int) {
        items.removeAt(itemPosition)
        notifyItemRemoved(itemPosition)
    }

    fun getTracks(): List<TrackData> = items

    private class TrackDiffCallback(
        oldItems: List<TrackData>,
        newItems: List<TrackData>
    ) : ItemDiffCallback<TrackData>(oldItems, newItems) {

        /**
         * The items must be equal as a whole, so changes to any field, such as downloadProgress
         * or title, are treated as changed.
         */
        override fun areContentsEqual(oldItem: TrackData, newItem: TrackData): Boolean {
            return oldItem == newItem
        }
    }
}
