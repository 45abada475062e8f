/*
 * Shows mini-player tracks as a list of title and subtitle rows. The base adapter calls bindItem
 * and then onItemBound for each row, and it uses the diff callback built here to compare old and
 * new lists. Each view holder fills its two text views, tags its root view with the bound
 * position, and forwards every tap to the single listener.
 */
package app.player.mini

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MiniPlayerTrackItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback
import app.util2.setTextOrHide

class MiniPlayerTrackAdapter(
    private val listener: Listener
) : BaseListAdapter<MiniPlayerTrackAdapter.TrackData, MiniPlayerTrackAdapter.TrackViewHolder>() {

    /**
     * Taps carry no track or position, so every row reports the same event.
     */
    interface Listener {
        fun onClick()
    }

    data class TrackData(
        val title: String,
        val subtitle: String
    )

    override fun bindItem(holder: TrackViewHolder, data: TrackData) {
        holder.bind(data)
    }

    override fun createDiffCallback(
        oldItems: List<TrackData>,
        newItems: List<TrackData>
    ): ItemDiffCallback<TrackData> {
        return DiffCallback(oldItems, newItems)
    }

    /**
     * Runs after the base hook so the tag always matches the position bound last.
     */
    override fun onItemBound(holder: TrackViewHolder, data: TrackData, position: Int) {
        super.onItemBound(holder, data, position)
        holder.setPositionTag(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        return TrackViewHolder(
            MiniPlayerTrackItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    /**
     * Only content equality is overridden here; how items are matched by identity is left to the
     * base callback.
     */
    private class DiffCallback(
        oldList: List<TrackData>,
        newList: List<TrackData>
    ) : ItemDiffCallback<TrackData>(oldList, newList) {

        override fun areContentsEqual(oldItem: TrackData, newItem: TrackData): Boolean {
            // Data-class equality means a row counts as changed when either its title or its
            // subtitle differs.
            return oldItem == newItem
        }
    }

    class TrackViewHolder(
        private val binding: MiniPlayerTrackItemBinding,
        private val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: TrackData) {
            binding.textTitle.setTextOrHide(data.title)
            binding.textSubtitle.setTextOrHide(data.subtitle)

            // The listener is set again on every bind, replacing the one from the row's earlier
            // data.
            itemView.setOnClickListener {
                listener.onClick()
            }
        }

        fun setPositionTag(position: Int) {
            // The tag stores the adapter position as an Int, so anything reading it must cast it
            // back.
            itemView.tag = position
        }
    }
}
