/*
 * Builds the recently added videos section: it fetches one batch of video content, shows the first
 * item as a highlighted release and the rest in a carousel. The fetch result goes through the
 * inherited unwrap along with the shared errors list. A null result or an empty item list gives no
 * items at all, so no header appears without content.
 */
package watch.usecase

import app.converter.toReleaseItem
import app.playback.permissions.PlaybackPermissions
import app.playback.permissions.PlaybackPermissionsSource
import app.section.SectionTypes
import feed.HeaderData
import feed.HighlightedReleaseData
import feed.ReleasesCarouselData
import feed.SpaceData
import feed.SpaceSize
import feed.ViewItem
import javax.inject.Inject
import mostpopular.api.MostPopularApi
import net.bravatec.livephish.R
import result.ApiResult
import search.MediaType

class GetRecentlyAddedUseCase @Inject constructor(
    private val featurePolicyProvider: PlaybackPermissionsSource,
    private val talmeTorService: MostPopularApi,
) : WatchSectionsUseCase() {

    companion object {
        /**
         * If the response holds 20 items, the highlight takes one and the carousel the other 19.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * A getter, so every access reads featurePolicyProvider.permissions afresh instead of a value
     * stored at construction.
     */
    private val featurePolicy: PlaybackPermissions
        get() = featurePolicyProvider.permissions

    override suspend fun buildSections(errors: MutableList<ApiResult.Error<*>>): List<ViewItem> {
        val recentContentData =
            unwrap(talmeTorService.fetchContent(MediaType.VIDEO, 0, PAGE_SIZE), errors)
        val recentlyReleasedItems = recentContentData?.items ?: emptyList()
        if (recentlyReleasedItems.isEmpty()) {
            return emptyList()
        }
        val highlightedPayload = recentlyReleasedItems.first()
        // Only the highlighted item gets its availability from the playback policy for its id;
        // carousel items use toReleaseItem's defaults.
        val highlightedRelease =
            highlightedPayload.toReleaseItem(
                isAvailable = featurePolicy.getPolicyForContainer((highlightedPayload.id)).isAvailable() )
        return listOf(
            HeaderData(
                section = SectionTypes.RecentlyAdded,
                titleResId = R.string.recently_added_videos,
                canViewAll = true
            ),
            HighlightedReleaseData(
                release = highlightedRelease,
                section = SectionTypes.RecentlyAdded
            ),
            SpaceData(SpaceSize.Normal),
            ReleasesCarouselData(
                releases = recentlyReleasedItems.drop(1)
                    .map { it.toReleaseItem() },
                section = SectionTypes.RecentlyAdded
            )
        )
    }

}
