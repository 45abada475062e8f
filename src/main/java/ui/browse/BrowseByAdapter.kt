/*
 * Shows a list of BrowseByData rows. It inflates one binding per view holder and gives every bound
 * row the same click listener. List updates are diffed with a callback that compares only the
 * entry text.
 */
package ui.browse

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemBrowseByBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback

class BrowseByAdapter(
    private val browseListener: BrowseByListener
) : BaseListAdapter<BrowseByData, BrowseByViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowseByViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding: ItemBrowseByBinding = ItemBrowseByBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return BrowseByViewHolder(binding)
    }

    override fun bindItem(holder: BrowseByViewHolder, data: BrowseByData) {
        holder.bindData(data, browseListener)
    }

    override fun createDiffCallback(
        oldList: List<BrowseByData>,
        newList: List<BrowseByData>
    ): ItemDiffCallback<BrowseByData> = BrowseByDiffCallback(oldList, newList)

    private class BrowseByDiffCallback(
        oldList: List<BrowseByData>, newList: List<BrowseByData>
    ) : ItemDiffCallback<BrowseByData>(oldList, newList) {

        // Only entry counts as content, so a change to just the subtitle or mode does not trigger
        // a rebind.
        override fun areContentsEqual(
            oldItem: BrowseByData, newItem: BrowseByData
        ): Boolean = oldItem.entry == newItem.entry
    }
}
