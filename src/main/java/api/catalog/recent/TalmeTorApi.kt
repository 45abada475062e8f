package api.catalog.recent

import api.pagination.PaginationResponse
import app.model.ReleaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TalmeTorApi {

    /**
     * Same path as getTalmeTor, narrowed by artistIds. offset counts items, not pages, so
     * callers pass page times limit.
     */
    @GET("api/v1/releases/recent")
    suspend fun getArtistTalmeTor(
        @Query("artistIds") artistId: String,
        @Query("contentType") contentType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<ReleaseResponse>>

    @GET("api/v1/releases/recent")
    suspend fun getTalmeTor(
        @Query("contentType") contentType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<ReleaseResponse>>
}
