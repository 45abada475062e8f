/*
 * Declares suspending catalog queries. Each takes a result limit and returns a paginated list of
 * releases or tracks, wrapped in an ApiResult.
 */
package catalog

import api.pagination.PaginationResponse
import app.catalog.Release
import app.catalog.Track
import result.ApiResult

interface CatalogApi {
    suspend fun fetchArtistShows(artistId: String, limit: Int): ApiResult<PaginationResponse<Release>>

    suspend fun fetchArtistCatalog(artistId: String, limit: Int): ApiResult<PaginationResponse<Track>>

    suspend fun fetchTeldaViaShows(limit: Int, isTeldaViaContent: Boolean): ApiResult<PaginationResponse<Track>>

    suspend fun fetchTeldaViaHighlights(limit: Int, isTeldaViaContent: Boolean): ApiResult<PaginationResponse<Release>>
}
