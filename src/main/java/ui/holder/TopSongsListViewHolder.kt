/*
 * Shows top songs as a vertical list nested in a feed row, reusing the carousel layout binding.
 * Wiring happens once in init, and each bind submits topSongs to the adapter.
 */
package ui.holder

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ItemCarouselBinding
import feed.TopSongsListData
import feed.ViewItem
import top.songs.TopSongListener
import top.songs.TopSongsAdapter

class TopSongsListViewHolder(
    binding: ItemCarouselBinding,
    private val listener: TopSongListener
) : BaseViewHolder(binding.root) {

    private val layoutManager: LinearLayoutManager = LinearLayoutManager(
        binding.root.context,
        LinearLayoutManager.VERTICAL,
        false
    )

    /**
     * Created on the first read of adapter, which occurs in init, so the listener must be supplied
     * at construction.
     */
    private val adapterLazy = lazy {
        TopSongsAdapter(listener)
    }

    private val adapter: TopSongsAdapter
        get() = adapterLazy.value

    init {
        binding.recyclerView.run {
            this.layoutManager = this@TopSongsListViewHolder.layoutManager
            this.adapter = this@TopSongsListViewHolder.adapter
        }
    }

    override fun bind(data: ViewItem) {
        (data as TopSongsListData).run {
            adapter.submitList(topSongs)
        }
    }

}
