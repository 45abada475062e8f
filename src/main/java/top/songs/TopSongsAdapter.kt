/*
 * Adapter for the top-songs list: it inflates a binding for each row, binds each holder with its
 * item and the adapter's items, and supplies a title-based diff callback.
 */
package top.songs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TopSongItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback

class TopSongsAdapter(private val listener: TopSongListener) : BaseListAdapter<TopSongData, TopSongViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopSongViewHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        return TopSongViewHolder(TopSongItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    override fun bindItem(holder: TopSongViewHolder, item: TopSongData) {

        holder.bind(item, items)
    }

    override fun createDiffCallback(oldList: List<TopSongData>, newList: List<TopSongData>)
            : ItemDiffCallback<TopSongData> = TopSongDiffCallback(oldList, newList)

    private class TopSongDiffCallback(oldList: List<TopSongData>,
                                      newList: List<TopSongData>) : ItemDiffCallback<TopSongData>(oldList, newList) {

        // Only titles are compared, so items that differ just in artist, subtitle or track count
        // as having equal contents.
        override fun areContentsEqual(oldItem: TopSongData, newItem: TopSongData) = oldItem.title == newItem.title
    }
}
