package combine

import app.list.ItemDiffCallback
import feed.ActionButtonData
import feed.BrowseArtistsData
import feed.HeaderData
import feed.HighlightedReleaseData
import feed.PlaylistItemData
import feed.ReleasesCarouselData
import feed.SpaceData
import feed.TopSongsListData
import feed.ViewItem
import feed.WebcastsCarouselData

internal class CombinedDataDiffCallback(
    oldList: List<ViewItem>,
    newList: List<ViewItem>
) : ItemDiffCallback<ViewItem>(oldList, newList) {

    private fun isReleasesCarouselSame(
        old: ReleasesCarouselData,
        new: ReleasesCarouselData
    ): Boolean {

        if (old.sectionItem != new.sectionItem) return false
        // Needed because zip stops at the shorter list: [a, b] against [a, b, c] would otherwise
        // pass.
        if (old.releaseList.size != new.releaseList.size) return false

        // Releases match by id in order; other changes to a release with the same id do not rebind
        // the row. Two empty lists match.
        return old.releaseList.zip(new.releaseList).all { (oldItem, newItem) ->
            val old = oldItem.releaseIdValue
            val new = newItem.releaseIdValue
             old == new
        }
    }

    private fun isWebcastsCarouselSame(
        old: WebcastsCarouselData,
        new: WebcastsCarouselData
    ): Boolean {
        if (old.sectionItem != new.sectionItem) return false
        // Same length check as for releases; zip alone would ignore extra trailing webcasts.
        if (old.webcastList.size != new.webcastList.size) return false

        return old.webcastList.zip(new.webcastList).all { (oldItem, newItem) ->
            val old = oldItem.webcastIdValue
            val new = newItem.webcastIdValue

             old == new
        }
    }

    /**
     * Items of different types never have equal contents.
     */
    override fun areContentsEqual(
        oldItem: ViewItem,
        newItem: ViewItem
    ): Boolean = when {
        oldItem is ReleasesCarouselData && newItem is ReleasesCarouselData ->
        isReleasesCarouselSame(oldItem, newItem)
        oldItem is HeaderData && newItem is HeaderData ->
            oldItem.sectionItem == newItem.sectionItem && oldItem.canViewAll == newItem.canViewAll

        oldItem is SpaceData && newItem is SpaceData ->
            oldItem.space == newItem.space

        // The highlighted release is compared by id only.
        oldItem is HighlightedReleaseData && newItem is HighlightedReleaseData ->
            oldItem.sectionItem == newItem.sectionItem && oldItem.releaseItem.releaseIdValue == newItem.releaseItem.releaseIdValue

        // Artist, playlist and top-song rows rely on full equals of their values.
        oldItem is BrowseArtistsData && newItem is BrowseArtistsData ->
        oldItem.artistList == newItem.artistList

        oldItem is WebcastsCarouselData && newItem is WebcastsCarouselData ->
            isWebcastsCarouselSame(oldItem, newItem)

        oldItem is PlaylistItemData && newItem is PlaylistItemData ->
            oldItem.playlistItem == newItem.playlistItem

        oldItem is ActionButtonData && newItem is ActionButtonData ->
            oldItem.sectionItem == newItem.sectionItem

        oldItem is TopSongsListData && newItem is TopSongsListData ->
            oldItem.topSongsList == newItem.topSongsList

        else -> false
    }
}
