/*
 * Shows a vertical list of artists inside a feed row by hosting a nested RecyclerView. The layout
 * manager and adapter are attached once at construction, and each bind only submits the new artist
 * list. Binding an item that is not BrowseArtistsData throws a ClassCastException.
 */
package ui.holder

import androidx.recyclerview.widget.LinearLayoutManager
import app.browse.artists.ArtistClickListener
import app.browse.artists.BrowseArtistsAdapter
import app.databinding.ItemCarouselBinding
import feed.BrowseArtistsData
import feed.ViewItem

class BrowseArtistsViewHolder(
    binding: ItemCarouselBinding,
    private val listener: ArtistClickListener
) : BaseViewHolder(binding.root) {

    private val layoutManager: LinearLayoutManager = LinearLayoutManager(
        binding.root.context,
        LinearLayoutManager.VERTICAL,
        false
    );

    /**
     * Built on the first read of adapter, which happens in init.
     */
    private val adapterLazy = lazy {
        BrowseArtistsAdapter(listener)
    }

    private val adapter: BrowseArtistsAdapter
        get() = adapterLazy.value

    init {
        binding.recyclerView.run {
            this.layoutManager = this@BrowseArtistsViewHolder.layoutManager
            this.adapter = this@BrowseArtistsViewHolder.adapter
        }
    }

    override fun bind(data: ViewItem) {
        (data as BrowseArtistsData).run {
            adapter.submitList(artists);
        }
    }
}
