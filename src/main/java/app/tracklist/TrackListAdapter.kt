/*
 * Feeds TrackData2 items into RecyclerView rows: it inflates a track item binding for each holder,
 * and binding delegates to TrackViewHolder with the shared listener. Diffing uses a custom
 * callback whose content check looks only at id and state.
 */
package app.tracklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemTrackBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback

class TrackListAdapter(
    private val listener: TrackActionListener
) : BaseListAdapter<TrackData2, TrackViewHolder>() {

    override fun createDiffCallback(oldList: List<TrackData2>, newList: List<TrackData2>): ItemDiffCallback<TrackData2> =
        DiffCallback(oldList, newList)

    override fun bindItem(holder: TrackViewHolder, data: TrackData2) {
        holder.bind(data, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val binding = ItemTrackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TrackViewHolder(binding)
    }

    private class DiffCallback(oldList: List<TrackData2>, newList: List<TrackData2>)
        : ItemDiffCallback<TrackData2>(oldList, newList) {

        override fun areContentsEqual(oldItem: TrackData2, newItem: TrackData2): Boolean {
            // A change in title, cover or duration alone, with id and state unchanged, therefore
            // counts as equal content.
            return oldItem.id == newItem.id &&
                    oldItem.state == newItem.state
        }
    }
}
