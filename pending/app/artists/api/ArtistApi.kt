package app.artists.api

import api.pagination.PaginationResponse
import result.ApiResult
import app.model.ArtistResponse
import app.model.ReleaseResponse
import follow.model.FollowArtistResponse
import follow.model.FollowedStatusResponse

/**
 * Suspending artist endpoints. Each outcome is wrapped in ApiResult.
 */
interface ArtistApi {

    /**
     * Follows several artists in one call, while unfollowArtist takes a single id.
     */
    suspend fun followArtists(artistsIds: List<String>): ApiResult<Unit>

    /**
     * offset and limit page through the results.
     */
    suspend fun getArtists(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>>

    suspend fun getArtist(
        artistId: String
    ): ApiResult<FollowedStatusResponse>

    suspend fun unfollowArtist(
        artistId: String
    ): ApiResult<Unit>

    suspend fun getFavoriteArtists(): ApiResult<PaginationResponse<ArtistResponse>>

    suspend fun getArtistDetails(artistId: String): ApiResult<FollowArtistResponse>

}
