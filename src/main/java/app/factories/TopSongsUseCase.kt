/*
 * Builds the top-songs feed section as a header over a list of songs that are fetched from the
 * catalog by shows. The fetch asks for one song more than fetchLimit, so the header can tell
 * whether more songs exist than the list shows.
 */
package app.factories

import result.ApiResult
import app.apiresult.asErrorResult
import app.apiresult.toThrowable
import catalog.CatalogApi
import app.converter.toTopSong
import feed.HeaderData
import feed.HeaderStyles
import feed.TopSongsListData
import feed.ViewItem
import javax.inject.Inject
import net.bravatec.livephish.R
import top.songs.TopSongData

class TopSongsUseCase @Inject constructor(
    private val mostPopularService: CatalogApi
) : HomeUseCase() {

    override suspend fun load(): List<ViewItem> {
        val songs = loadTopSongs()
        if (songs.isEmpty()) return emptyList()

        // With the default limit of 21, a full response sets canViewAll and shows 20 songs.
        val header = HeaderData(
            section = HeaderStyles.TopSongs, titleResId = R.string.top_songs,
            canViewAll = songs.size > fetchLimit
        )
        val shelf = songs.take(fetchLimit)

        return listOf(header, TopSongsListData(shelf))
    }

    suspend fun loadTopSongs(limit: Int = fetchLimit + 1): List<TopSongData> {
        val result = mostPopularService.fetchTeldaViaShows(limit, false)
        // Failures are thrown; a null payload or item list becomes an empty list, which load turns
        // into no section.
        if (result !is ApiResult.Success) throw result.asErrorResult().toThrowable()
        val mostPopular = result.data

        return mostPopular?.items?.map { item -> item.toTopSong() }.orEmpty()
    }

    companion object {
        private const val defaultLimit = fetchLimit
    }
}
