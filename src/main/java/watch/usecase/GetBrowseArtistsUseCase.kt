/*
 * Builds the browse-by-artist section of the watch feed from the catalog service's artist list.
 * loadArtistsData fetches and maps the artists, moving one named artist to the front, and
 * buildSections wraps them in a header, spacers and the artist row. Any exception from the load
 * and an empty list both give no items, and unlike GetRecentlyAddedUseCase it never adds to
 * errors.
 */
package watch.usecase

import app.browse.artists.BrowseArtistData
import app.account.ContainerApi
import app.section.SectionTypes
import feed.BrowseArtistsData
import feed.HeaderData
import feed.SpaceData
import feed.SpaceSize
import feed.ViewItem
import javax.inject.Inject
import net.bravatec.livephish.R
import net.bravatec.livephish.backend.apimodel.data.ArtistInfo
import result.ApiResult

class GetBrowseArtistsUseCase @Inject constructor(
    private val catalogService: ContainerApi,
) : WatchSectionsUseCase() {

    companion object {
        private const val METHOD_KEY = "method"
    }

    override suspend fun buildSections(errors: MutableList<ApiResult.Error<*>>): List<ViewItem> {
        // runCatching catches every Throwable from the load and getOrNull turns it into null,
        // which the elvis at the end maps to an empty list.
        return runCatching {
            loadArtistsData()
        }.getOrNull()?.let { artistDataList ->
            if (artistDataList.isNotEmpty()) {
                listOf(
                    HeaderData(
                        section = SectionTypes.Artists,
                        titleResId = R.string.browse_by_artist,
                        canViewAll = false
                    ),
                    SpaceData(SpaceSize.Normal),
                    BrowseArtistsData(artists = artistDataList),
                    SpaceData(SpaceSize.Normal)
                )
            } else {
                emptyList()
            }
        } ?: emptyList()
    }

    private suspend fun loadArtistsData(): List<BrowseArtistData> {
        // The service call takes its method name as a one-entry map under METHOD_KEY.
        val methodMap = mapOf(METHOD_KEY to "catalog.artists.svod")
        val artistsFromServer: List<ArtistInfo> = catalogService.getArtistSvod(methodMap).response
        // toMutableList is needed because the reorder below removes and inserts in place.
        val browseArtistData: MutableList<BrowseArtistData> = artistsFromServer.map {
            BrowseArtistData(
                artistId = it.artistID,
                artistName = it.artistName,
                artistVideosCount = it.numShows
            )
        }.toMutableList()
        // Moves the featured artist to the top of the list
        val featuredIndex =
            browseArtistData.indexOfFirst { it.artistName.equals("Example Artist", ignoreCase = true) }
        // For [A, Example Artist, B] featuredIndex is 1, and removeAt(1) then add(0, ...) gives
        // [Example Artist, A, B]; only the first case-insensitive match moves, and with none
        // indexOfFirst gives -1 and the server order stays.
        if (featuredIndex >= 0) {
            browseArtistData.add(0, browseArtistData.removeAt(featuredIndex))
        }
        return browseArtistData
    }

}
