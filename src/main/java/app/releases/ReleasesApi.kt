/*
 * Retrofit interface for the releases endpoint: one suspend GET whose arguments become query
 * parameters and whose raw Response wraps a paginated list of releases.
 */
package app.releases

import api.pagination.PaginationResponse
import app.model.ReleaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ReleasesApi {

    /**
     * artistId is sent under the plural key artistIds, and sortType is sent under orderBy.
     */
    @GET("api/v1/releases")
    suspend fun fetchReleases(
        @Query("artistIds") artistId: String,
        @Query("contentType") contentType: String,
        @Query("orderBy") sortType: String,
        @Query("order") order: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ):Response<PaginationResponse<ReleaseResponse>>


}
