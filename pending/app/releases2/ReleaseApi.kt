/*
 * Declares paged read calls for releases, release tracks, artists and venues; each takes an offset
 * and a limit and returns an ApiResult that wraps one PaginationResponse page.
 */
package app.releases2

import api.pagination.PaginationResponse
import app.model.ArtistResponse
import app.model.ReleaseResponse
import artists.ArtistSummary
import result.ApiResult

interface ReleaseApi {
    suspend fun getReleases(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseResponse>>
    suspend fun getReleaseTracks(
        releaseId: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>>

    suspend fun getArtists(offset: Int, limit: Int): ApiResult<PaginationResponse<ArtistSummary>>
    suspend fun getVenues(offset: Int, limit: Int): ApiResult<PaginationResponse<ArtistResponse>>
}
