/*
 * Declares the suspending API calls for following artists and reading releases, each returning an
 * ApiResult around its response. Listing calls return PaginationResponse pages:
 * getRecentlyAddedReleases takes an explicit offset and limit, while getFollowedArtists takes
 * neither.
 */
package app.artists.api

import api.pagination.PaginationResponse
import result.ApiResult
import app.model.ArtistResponse
import app.model.ReleaseResponse
import follow.model.FollowArtistResponse
import follow.model.FollowedStatusResponse

interface ArtistApi {

    suspend fun followArtists(artistIds: List<String>): ApiResult<Unit>

    suspend fun getRecentlyAddedReleases(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>>

    suspend fun getFollowedStatus(
        artistId: String
    ): ApiResult<FollowedStatusResponse>

    suspend fun unfollowArtist(
        artistId: String
    ): ApiResult<Unit>

    suspend fun getFollowedArtists(): ApiResult<PaginationResponse<ArtistResponse>>

    suspend fun followArtist(artistId: String): ApiResult<FollowArtistResponse>

}
