/*
 * Feeds artist rows into a RecyclerView through the shared list base class. createDiffCallback
 * supplies the comparison between an old and a new list. onCreateViewHolder inflates a row and
 * ties it to the listener given at construction. bindItem hands each item to its holder, so taps
 * flow out through that listener.
 */
package app.browse.artists

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BrowseArtistItemBinding

class BrowseArtistsAdapter(
    private val listener: ArtistClickListener,
) : app.list.BaseListAdapter<BrowseArtistData, ArtistViewHolder>() {

    override fun createDiffCallback(
        oldList: List<BrowseArtistData>,
        newList: List<BrowseArtistData>
    ): app.list.ItemDiffCallback<BrowseArtistData> = ArtistDiffCallback(oldList, newList)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ArtistViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = BrowseArtistItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ArtistViewHolder(binding, listener)
    }

    override fun bindItem(
        holder: ArtistViewHolder,
        data: BrowseArtistData,
    ) {
        holder.bind(data)
    }

    /**
     * Overrides only content comparison; every other comparison stays as ItemDiffCallback defines
     * it.
     */
    private class ArtistDiffCallback(
        oldList: List<BrowseArtistData>,
        newList: List<BrowseArtistData>
    ) : app.list.ItemDiffCallback<BrowseArtistData>(oldList, newList) {

        /**
         * Contents count as equal only when the whole item matches, so a changed name or video
         * count for the same artist is rebound.
         */
        override fun areContentsEqual(
            oldItem: BrowseArtistData,
            newItem: BrowseArtistData
        ): Boolean = oldItem == newItem
    }
}
