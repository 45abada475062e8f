/*
 * Shows a mixed feed of ViewItem rows in a RecyclerView. Each item's class picks a ViewType, and
 * that type's ordinal is the view type; onCreateViewHolder turns the ordinal back into a binding
 * and holder, and bindItem hands the item to that holder. List updates are diffed with
 * CombinedDataDiffCallback. Carousel rows save their inner layout manager state when recycled and
 * restore it on the next bind at the same position.
 */
package combine

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HighlightedReleaseItemBinding
import app.databinding.ItemActionButtonBinding
import app.databinding.ItemCarouselBinding
import app.databinding.ItemHeaderBinding
import app.databinding.ItemPlaylistBinding
import app.databinding.SpaceBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback
import app.releases.highlighted.HighlightedReleaseViewHolder
import app.sections.SectionViewHolder
import carousel.CarouselHolder
import carousel.ViewPoolHolder
import feed.ActionButtonData
import feed.BrowseArtistsData
import feed.HeaderData
import feed.HighlightedReleaseData
import feed.PlaylistItemData
import feed.ReleasesCarouselData
import feed.SpaceData
import feed.TopSongsListData
import feed.ViewItem
import feed.ViewType
import feed.WebcastsCarouselData
import playlists.PlaylistViewHolder
import section.PlayableItem
import ui.holder.BaseViewHolder
import ui.holder.BrowseArtistsViewHolder
import ui.holder.ReleasesCarouselViewHolder
import ui.holder.SpaceViewHolder
import ui.holder.TopSongsListViewHolder
import ui.holder.WebcastsCarouselViewHolder

internal class CombinedAdapter(private val listener: CombinedListener) : BaseListAdapter<ViewItem, RecyclerView.ViewHolder>() {

    /**
     * This object is passed only to ReleasesCarouselViewHolder instances, so every releases
     * carousel this adapter creates shares it.
     */
    private val carouselScrollStates = ViewPoolHolder()
    // Carousel scroll states by adapter position, kept while their holders are recycled
    private val savedViewStates = hashMapOf<Int, Parcelable>()

    /**
     * Only CarouselHolder instances are handled here; the state is stored under the position the
     * holder had when it was recycled, so a later bind at that position can restore it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? CarouselHolder)?.let {
            val position = holder.adapterPosition
            it.layoutManager.onSaveInstanceState()?.let { state ->
                savedViewStates[position] = state
            } ?: return
            super.onViewRecycled(holder)
        }
    }

    override fun createDiffCallback(
        oldList: List<ViewItem>,
        newList: List<ViewItem>
    ): ItemDiffCallback<ViewItem> = CombinedDataDiffCallback(oldList, newList)

    /**
     * The item is bound first, and then the scroll state is applied to the bound carousel. Every
     * holder made by onCreateViewHolder must extend BaseViewHolder, or this cast throws. Example:
     * a carousel at position 3 is scrolled and then recycled, so its state is saved under 3; when
     * position 3 is bound again, that state is restored and dropped.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, data: ViewItem) {
        (holder as BaseViewHolder).bind(data)

        (holder as? CarouselHolder)?.let { carouselViewHolder ->
            carouselViewHolder.run {
                val position = holder.adapterPosition
                val viewState = savedViewStates[position]
                if (viewState == null) {
                    // Without saved state the reused holder is reset to the start, so it does not
                    // keep the scroll offset of the row it showed before.
                    layoutManager.scrollToPosition(0)
                } else {
                    layoutManager.onRestoreInstanceState(viewState)

                    // Each saved state is used once, so a later bind at this position with no new
                    // recycle in between starts from the beginning.
                    savedViewStates.remove(position)
                }
            }
        }
    }

    /**
     * The when has no else, so every ViewItem subtype must be listed here. onCreateViewHolder maps
     * the returned ordinal back through ViewType.values(), so both methods must keep using the
     * same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderData -> ViewType.Header
            is SpaceData -> ViewType.Space
            is HighlightedReleaseData -> ViewType.HighlightedRelease
            is ReleasesCarouselData -> ViewType.ReleasesCarousel
            is BrowseArtistsData -> ViewType.BrowseArtists
            is WebcastsCarouselData -> ViewType.WebcastsCarousel
            is PlaylistItemData -> ViewType.PlaylistItem
            is ActionButtonData -> ViewType.ActionButton
            is TopSongsListData -> ViewType.TopSongs
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType.let { ViewType.values()[it] }) {
            // Header rows use PlayableItem as their holder, wired to the shared listener.
            ViewType.Header -> ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { PlayableItem(it, listener) }
            ViewType.Space -> SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { SpaceViewHolder(it) }
            ViewType.HighlightedRelease -> HighlightedReleaseItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false).let { HighlightedReleaseViewHolder(it, listener) }
            // ItemCarouselBinding is inflated for four view types, and only the holder class
            // differs; only the releases carousel receives carouselScrollStates.
            ViewType.ReleasesCarousel -> ItemCarouselBinding.inflate(LayoutInflater.from(parent.context),
                parent, false).let { ReleasesCarouselViewHolder(it, carouselScrollStates, listener) }
            ViewType.BrowseArtists -> ItemCarouselBinding.inflate(LayoutInflater.from(parent.context),
                parent, false).let { BrowseArtistsViewHolder(it, listener) }
            ViewType.WebcastsCarousel -> ItemCarouselBinding.inflate(LayoutInflater.from(parent.context),
                parent, false).let { WebcastsCarouselViewHolder(it, listener) }
            ViewType.PlaylistItem -> ItemPlaylistBinding.inflate(LayoutInflater.from(parent.context),
                parent, false).let { PlaylistViewHolder(it, listener) }
            ViewType.ActionButton -> ItemActionButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { SectionViewHolder(it, listener) }
            ViewType.TopSongs -> ItemCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { TopSongsListViewHolder(it, listener) }
        }
    }
}
