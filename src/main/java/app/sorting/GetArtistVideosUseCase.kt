/*
 * Fetches one page of an artist's videos from the search service and returns them as ReleaseData.
 * Each sort option is translated into a search field and an order. The response is unwrapped, and
 * any failures are appended to the caller's errors list rather than thrown.
 */
package app.sorting

import app.converter.toReleaseData
import app.mvi.ResultUnwrapper
import app.release.ReleaseData
import result.ApiResult
import app.search.ArtistSearchService
import app.ui.sort.AlbumSortOption
import javax.inject.Inject
import search.MediaType
import search.SearchSortField
import search.SortOrder

class GetArtistVideosUseCase @Inject constructor(
    private val releasesService: ArtistSearchService
) : ResultUnwrapper() {
    companion object {
        /**
         * Only offset 0 is requested, so at most this many videos are returned.
         */
        private const val PAGE_SIZE = 100
    }

    /**
     * Location and Oldest sort ascending; RecentlyAdded and Newest sort descending.
     */
    private fun toOrder(
        sortOption: AlbumSortOption
    ) = when (sortOption) {
        AlbumSortOption.Location -> SortOrder.ASCENDING
        AlbumSortOption.RecentlyAdded -> SortOrder.DESCENDING
        AlbumSortOption.Oldest -> SortOrder.ASCENDING
        AlbumSortOption.Newest -> SortOrder.DESCENDING
    }

    /**
     * Oldest and Newest both use DATE and differ only in the order chosen by toOrder.
     */
    private fun toSortType(
        sortOption: AlbumSortOption
    ) = when (sortOption) {
        AlbumSortOption.Location -> SearchSortField.LOCATION
        AlbumSortOption.RecentlyAdded -> SearchSortField.PUBLISH_DATE
        AlbumSortOption.Oldest -> SearchSortField.DATE
        AlbumSortOption.Newest -> SearchSortField.DATE
    }

    suspend fun loadVideos(
        artistId: String,
        sortingOption: AlbumSortOption,
        errors: MutableList<ApiResult.Error<*>>
    ): List<ReleaseData> {
        val result = unwrap(releasesService.fetchArtistContent(
            artistId,
            MediaType.VIDEO,
            toSortType(sortingOption),
            toOrder(sortingOption),
            0,
            PAGE_SIZE
        ), errors)

        // A null result yields an empty list.
        val releases = result?.items ?: emptyList()
        // Every video is marked as not downloaded.
        return releases.map { it.toReleaseData(isDownloaded = false) }
    }
}
