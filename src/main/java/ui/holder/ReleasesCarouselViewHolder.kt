/*
 * Shows a horizontal carousel of releases inside a feed row. Its nested RecyclerView takes a
 * recycled view pool from ViewPoolHolder, so carousels that use the same holder can reuse item
 * views, and it gets spacing from ReleaseItemDecoration. The layout manager is exposed through
 * CarouselHolder, and bind only submits the releases list.
 */
package ui.holder

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ItemCarouselBinding
import app.release.ReleaseItemDecoration
import app.release.ReleaseListener
import app.release.ReleasesAdapter
import carousel.CarouselHolder
import carousel.ViewPoolHolder
import feed.ReleasesCarouselData
import feed.ViewItem

class ReleasesCarouselViewHolder(
    binding: ItemCarouselBinding,
    private val viewPoolHolder: ViewPoolHolder,
    private val listener: ReleaseListener
) : BaseViewHolder(binding.root), CarouselHolder {

    override val layoutManager: LinearLayoutManager = LinearLayoutManager(
        binding.root.context,
        LinearLayoutManager.HORIZONTAL,
        false
    );

    private val adapterLazy = lazy {
        ReleasesAdapter(listener)
    }

    private val adapter: ReleasesAdapter
        get() = adapterLazy.value

    init {
        binding.recyclerView.run {
            this.layoutManager = this@ReleasesCarouselViewHolder.layoutManager
            this.adapter = this@ReleasesCarouselViewHolder.adapter
            this.setRecycledViewPool(viewPoolHolder.viewPool)
            // Added once in init, so rebinding the holder does not stack decorations.
            this.addItemDecoration((ReleaseItemDecoration()))
        }
    }

    override fun bind(data: ViewItem) {
        (data as ReleasesCarouselData).run {
            adapter.submitList(releases);
        }
    }
}
