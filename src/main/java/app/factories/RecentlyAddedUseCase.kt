/*
 * Builds the recently-added feed section from the first page of audio content. The first item
 * becomes a highlighted spotlight, and the following items fill a carousel, with a header above
 * and a spacer in between. The whole section is dropped when the list is empty or unwrapping
 * recorded any error.
 */
package app.factories

import app.converter.toTrackItem
import app.playback.permissions.PlaybackPermissions
import app.playback.permissions.PlaybackPermissionsSource
import feed.HeaderData
import feed.HeaderStyles
import feed.HighlightedReleaseData
import feed.ReleasesCarouselData
import feed.SpaceData
import feed.SpaceSize
import feed.ViewItem
import javax.inject.Inject
import result.ApiResult
import mostpopular.api.MostPopularApi
import net.bravatec.livephish.R
import search.MediaType

class RecentlyAddedUseCase @Inject constructor(
    private val talmeTorService: MostPopularApi,
    private val featurePolicyProvider: PlaybackPermissionsSource
) : HomeUseCase() {

    /**
     * The getter reads the provider on every access, so the spotlight's availability uses the
     * provider's current permissions.
     */
    private val featurePolicy: PlaybackPermissions
        get() = featurePolicyProvider.permissions

    override suspend fun load(): List<ViewItem> {
        val response = talmeTorService.fetchContent(MediaType.AUDIO,
            0,
            fetchLimit
        )
        val errors = ArrayList<ApiResult.Error<*>>()
        val talmeTor = unwrap(response, errors)

        val listItems = (talmeTor?.items ?: listOf()).toMutableList()
        if (listItems.isEmpty() || errors.isNotEmpty()) return emptyList()

        // Removing the spotlight here keeps it out of both the carousel and the count behind
        // canViewAll.
        val first = listItems.removeAt(0)

        val spotlight = first.toTrackItem(featurePolicy.getPolicyForContainer(first.id).isAvailable())

        // The spotlight uses one slot: of 20 fetched items, 19 remain, 14 fill the carousel, and
        // canViewAll is true.
        val header = HeaderData(
            section = HeaderStyles.RecentlyAdded, titleResId = R.string.recently_added,
            canViewAll = listItems.size > shelfLimit - 1
        )
        val highlightedRelease = HighlightedReleaseData(
            spotlight, section = HeaderStyles.RecentlyAdded
        )

        val remaining = listItems.take(shelfLimit - 1)
        val shelf = ReleasesCarouselData(
            releases = remaining.map { item -> item.toTrackItem(false) },
            section = HeaderStyles.RecentlyAdded
        )
        return listOf(header, highlightedRelease, SpaceData(SpaceSize.Normal), shelf)
    }
}
