/*
 * Declares the Retrofit endpoints for the stash: access by SKU, a single item by id, stash info,
 * and a filtered, paged item list. Each one returns a raw Response, so status and body handling is
 * left to the caller.
 */
package torranor

import api.pagination.PaginationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import stash.StashAccessResponse
import stash.StashInfoResponse
import stash.StashItem

interface StashApi {
    @GET("/api/v1/stash/access")
    suspend fun access(@Query("skuId") skuId: String): Response<StashAccessResponse>

    @GET("/api/v1/stash/items/{id}")
    suspend fun item(@Path("id") id: String): Response<StashItem>

    @GET("/api/v1/stash")
    suspend fun stash(): Response<StashInfoResponse>

    /**
     * The two nullable flags are left out of the URL when they are null, because Retrofit skips
     * null query values.
     */
    @GET("/api/v1/stash/items")
    suspend fun items(
        @Query(value = "itemTypes") type: String,
        @Query(value = "isCurrentlyLive") isLive: Boolean?,
        @Query(value = "sorting") sorting: String,
        @Query(value = "limit") limit: Int,
        @Query(value = "offset") offset: Int,
        @Query(value = "productTypes") productTypes: String,
        @Query(value = "includePhysical") isIncludePhysical: Boolean?
    ): Response<PaginationResponse<StashItem>>
}
