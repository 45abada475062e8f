/*
 * Implements CatalogApi by delegating each fetch to MostPopularService. Each call is wrapped in
 * RequestUtils.requestAsync with a descriptive label, and the method suspends on await until its
 * ApiResult is ready. Every call asks for offset 0, so callers get only the first page of up to
 * limit items and cannot page further through this class.
 */
package mostpopular.service

import app.catalog.Release
import app.catalog.Track
import api.pagination.PaginationResponse
import catalog.CatalogApi
import app.apiresult.RequestUtils
import app.mostpopular.MostPopularService
import result.ApiResult

class DefaultMostPopularService(private val mostPopularService: MostPopularService): CatalogApi {
    override suspend fun fetchArtistShows(artistId: String, limit: Int): ApiResult<PaginationResponse<Release>> {
        return RequestUtils.requestAsync("get most popular artist releases") {
            mostPopularService.fetchArtistReleases(artistId, 0, limit)
        }.await()
    }

    override suspend fun fetchArtistCatalog(artistId: String, limit: Int): ApiResult<PaginationResponse<Track>> {
        return RequestUtils.requestAsync("get most popular artist tracks") {
            mostPopularService.fetchArtistTracks(artistId, 0, limit)
        }.await()
    }

    /**
     * With limit 10 and isTeldaViaContent false, this requests fetchTracks(0, 10). The flag
     * changes only which service method runs, never the request label.
     */
    override suspend fun fetchTeldaViaShows(limit: Int, isTeldaViaContent: Boolean): ApiResult<PaginationResponse<Track>> {
        return RequestUtils.requestAsync("get most popular tracks") {
            // The flag selects the TeldaVia fetch instead of the general one.
            if (isTeldaViaContent) {
                mostPopularService.fetchTeldaViaTracks(0, limit)
            } else {
                mostPopularService.fetchTracks(0, limit)
            }
        }.await()
    }

    /**
     * The same flag switch as fetchTeldaViaShows, applied to releases instead of tracks.
     */
    override suspend fun fetchTeldaViaHighlights(limit: Int, isTeldaViaContent: Boolean): ApiResult<PaginationResponse<Release>> {
        return RequestUtils.requestAsync("get most popular releases") {
            if (isTeldaViaContent) {
                mostPopularService.fetchTeldaViaReleases(0, limit)
            } else {
                mostPopularService.fetchReleases(0, limit)
            }
        }.await()
    }
}
