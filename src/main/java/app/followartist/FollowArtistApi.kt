/*
 * Declares the Retrofit endpoints under api/v1/me/artists: a batch follow and a single follow by
 * POST, a per-artist status check and unfollow, a paged list of recent releases, and the
 * followed-artist list. All but one return ApiResult directly.
 */
package app.followartist

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import api.pagination.PaginationResponse
import app.artists.follow.FollowArtistBody
import app.model.ArtistResponse
import app.model.ReleaseResponse
import follow.model.FollowArtistResponse
import follow.model.FollowedStatusResponse
import result.ApiResult
import retrofit2.Response

internal interface FollowArtistApi {
    @POST("api/v1/me/artists/favorites")
    suspend fun followArtists(@Body followArtistsBody: List<FollowArtistBody>): ApiResult<Unit>

    /**
     * Offset and limit go out as query parameters, so offset=20&limit=10 asks for the third page
     * of ten.
     */
    @GET("api/v1/me/artists/favorite/releases/recent")
    suspend fun getRecentlyAddedReleases(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>>

    @GET("api/v1/me/artists/{artistId}/favorite")
    suspend fun getFollowedStatus(@Path("artistId") artistId: String): ApiResult<FollowedStatusResponse>

    @DELETE("api/v1/me/artists/{artistId}/favorite")
    suspend fun unfollowArtist(@Path("artistId") artistId: String): ApiResult<Unit>

    /**
     * Returns a raw Retrofit Response, so callers must handle it differently from the ApiResult
     * endpoints.
     */
    @GET("api/v1/me/artists/favorite")
    suspend fun getFollowedArtists(): Response<PaginationResponse<ArtistResponse>>

    @POST("api/v1/me/artists/favorite")
    suspend fun getArtistDetails(@Body followArtistBody: FollowArtistBody): ApiResult<FollowArtistResponse>

}
