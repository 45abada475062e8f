/*
 * Declares the Retrofit endpoints for a signed-in user's favorite releases: removing one, paging
 * through the list, checking one release's status, and saving one.
 */
package app.favorite

import api.pagination.PaginationResponse
import app.model.ReleaseResponse
import favorites.FavoriteStatusResponse
import favorites.SaveFavoriteResponse
import request.SaveFavoriteBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteApi {
    @DELETE("api/v1/me/releases/{releaseId}/favorite")
    suspend fun deleteFavorite(
        @Path("releaseId") releaseId: String
    ): Response<Unit>

    /**
     * limit and offset are sent as query parameters, and the page comes back inside a
     * PaginationResponse.
     */
    @GET("api/v1/me/releases/favorite")
    suspend fun getFavoriteShows(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<PaginationResponse<ReleaseResponse>>

    @GET("api/v1/me/releases/{releaseId}/favorite")
    suspend fun getFavoriteStatus(
        @Path("releaseId") releaseId: String
    ): Response<FavoriteStatusResponse>

    /**
     * Unlike the other calls, the release id travels in the request body rather than the path.
     */
    @POST("api/v1/me/releases/favorite")
    suspend fun saveFavorite(
        @Body saveFavoriteBody: SaveFavoriteBody
    ): Response<SaveFavoriteResponse>
}
