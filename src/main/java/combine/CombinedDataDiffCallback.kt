/*
 * Tells the list diff whether an old item and a new item show the same content, comparing chosen
 * fields for each row type. Items of two different types never match. Carousel rows are compared
 * by section and by the ordered ids of their entries.
 */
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

    /**
     * Carousels match only when the section, the length and the id at every index all agree, in
     * order. Example: releases with ids [1,2,3] and [1,3,2] differ, while changes to other fields
     * of a release go unnoticed.
     */
    private fun isReleasesCarouselSame(
        old: ReleasesCarouselData,
        new: ReleasesCarouselData
    ): Boolean {

        if (old.section != new.section) return false
        if (old.releases.size != new.releases.size) return false

        return old.releases.zip(new.releases).all { (oldItem, newItem) ->
            val old = oldItem.id
            val new = newItem.id
             old == new
        }
    }

    private fun isWebcastsCarouselSame(
        old: WebcastsCarouselData,
        new: WebcastsCarouselData
    ): Boolean {
        if (old.section != new.section) return false
        if (old.webcasts.size != new.webcasts.size) return false

        return old.webcasts.zip(new.webcasts).all { (oldItem, newItem) ->
            val old = oldItem.id
            val new = newItem.id

             old == new
        }
    }

    /**
     * Any pair of items of two different types falls through to the else branch and counts as
     * changed.
     */
    override fun areContentsEqual(
        oldItem: ViewItem,
        newItem: ViewItem
    ): Boolean = when {
        oldItem is ReleasesCarouselData && newItem is ReleasesCarouselData ->
        isReleasesCarouselSame(oldItem, newItem)
        oldItem is HeaderData && newItem is HeaderData ->
            oldItem.section == newItem.section && oldItem.canViewAll == newItem.canViewAll

        oldItem is SpaceData && newItem is SpaceData ->
            oldItem.spaceSize == newItem.spaceSize

        // Only the release id is compared, so other changes to the same release do not count as a
        // content change.
        oldItem is HighlightedReleaseData && newItem is HighlightedReleaseData ->
            oldItem.section == newItem.section && oldItem.release.id == newItem.release.id

        // These branches use the equals of the list or object, so the result depends on how those
        // types define equality.
        oldItem is BrowseArtistsData && newItem is BrowseArtistsData ->
        oldItem.artists == newItem.artists

        oldItem is WebcastsCarouselData && newItem is WebcastsCarouselData ->
            isWebcastsCarouselSame(oldItem, newItem)

        oldItem is PlaylistItemData && newItem is PlaylistItemData ->
            oldItem.playlist == newItem.playlist

        oldItem is ActionButtonData && newItem is ActionButtonData ->
            oldItem.section == newItem.section

        oldItem is TopSongsListData && newItem is TopSongsListData ->
            oldItem.topSongs == newItem.topSongs

        else -> false
    }
}
