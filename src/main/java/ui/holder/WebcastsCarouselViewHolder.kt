/*
 * Shows a horizontal carousel of webcasts inside a feed row and exposes its layout manager through
 * CarouselHolder. Unlike the releases carousel, it keeps its RecyclerView's own view pool, but it
 * uses the same ReleaseItemDecoration spacing. bind submits the webcasts list.
 */
package ui.holder

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ItemCarouselBinding
import app.release.ReleaseItemDecoration
import app.webcast.WebcastAdapter
import app.webcast.WebcastListener
import carousel.CarouselHolder
import feed.ViewItem
import feed.WebcastsCarouselData

class WebcastsCarouselViewHolder(
    binding: ItemCarouselBinding,
    private val listener: WebcastListener
) : BaseViewHolder(binding.root), CarouselHolder {

    override val layoutManager: LinearLayoutManager = LinearLayoutManager(
        binding.root.context,
        LinearLayoutManager.HORIZONTAL,
        false
    );

    private val adapterLazy = lazy {
        WebcastAdapter(listener)
    }

    private val adapter: WebcastAdapter
        get() = adapterLazy.value

    init {
        binding.recyclerView.run {
            this.layoutManager = this@WebcastsCarouselViewHolder.layoutManager
            this.adapter = this@WebcastsCarouselViewHolder.adapter
            // Added in init rather than bind, so decorations do not pile up when the holder is
            // reused.
            this.addItemDecoration((ReleaseItemDecoration()))
        }
    }

    override fun bind(data: ViewItem) {
        (data as WebcastsCarouselData).run {
            adapter.submitList(webcasts);
        }
    }

}
