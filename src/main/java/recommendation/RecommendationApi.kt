/*
 * Declares Retrofit GET endpoints that return paged lists of recommended releases, trending items,
 * releases similar to a given one, and recommended artists. Every call takes offset and limit
 * query parameters and wraps its body in PaginationResponse. Callers page through results by
 * advancing offset, for example offset 0 then 20 with limit 20.
 */
package recommendation

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import api.pagination.PaginationResponse
import app.model.ArtistResponse
import app.model.ReleaseResponse
import trending.TrendingResponse

import retrofit2.Response

internal interface RecommendationApi {

    @GET("api/v1/me/releases/recommendations")
    suspend fun getRecommendedReleases(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<ReleaseResponse>>

    @GET("api/v1/me/trending")
    suspend fun getTrendingRecommendations(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<TrendingResponse>>

    /**
     * The releaseId fills the path segment, so each release has its own list of similar releases.
     */
    @GET("api/v1/releases/{releaseId}/similar")
    suspend fun getRecommendedSimilarReleases(
        @Path("releaseId") releaseId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<ReleaseResponse>>

    @GET("api/v1/me/artists/recommendations")
    suspend fun getRecommendedArtists(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<ArtistResponse>>
}
