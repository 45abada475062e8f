/*
 * Declares the Retrofit endpoints for recently played releases: a paged GET driven by offset and
 * limit, and a POST to the same path that records a played release.
 */
package recentlyplayed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import api.pagination.PaginationResponse
import app.model.ReleaseResponse
import recentlyplayed.request.ReleasePlayedRequest
import retrofit2.Response

interface RecentlyPlayedService {

    @GET("api/v1/me/recently-played/releases")
    suspend fun getRecentlyPlayedReleases(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
    ): Response<PaginationResponse<ReleaseResponse>>

    @POST("api/v1/me/recently-played/releases")
    suspend fun notifyReleasePlayed(@Body body: ReleasePlayedRequest): Response<Unit>

}
