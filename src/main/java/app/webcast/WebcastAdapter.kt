/*
 * Plugs webcast rows into BaseListAdapter by supplying view holder creation, per-item binding and
 * a diff callback. Every created holder receives the same listener passed to this adapter, so all
 * rows report clicks to one place.
 */
package app.webcast

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.WebcastItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback

class WebcastAdapter(
    private val listener: WebcastListener
) : BaseListAdapter<WebcastData, WebcastViewHolder>() {

    private class WebcastDiffCallback(
        oldItems: List<WebcastData>,
        newItems: List<WebcastData>
    ) : ItemDiffCallback<WebcastData>(oldItems, newItems) {

        override fun areContentsEqual(
            oldItem: WebcastData,
            newItem: WebcastData
        ): Boolean {
            // Data-class equality compares every field, including the nested webcast, so any
            // change counts as new content and the row is rebound.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WebcastViewHolder {
        return WebcastViewHolder(
            binding = WebcastItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener
        )
    }

    override fun bindItem(holder: WebcastViewHolder, item: WebcastData) {
        holder.bind(item)
    }

    override fun createDiffCallback(
        oldList: List<WebcastData>,
        newList: List<WebcastData>
    ): ItemDiffCallback<WebcastData> {
        return WebcastDiffCallback(oldList, newList)
    }
}
