/*
 * Declares the Retrofit endpoints for the sxmvip catalog: all artists, one artist's releases,
 * release ids and featured releases. Each is a suspend GET returning a raw Response around a
 * PaginationResponse page, which DefaultTeldaViaService turns into an ApiResult.
 */
package app.teldavia.service

import api.pagination.PaginationResponse
import api.response.ArtistResponse
import api.response.ReleaseIdResponse
import api.response.SXMReleaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TeldaViaApi {
    /**
     * The artistId argument fills the {artistId} path segment.
     */
    @GET("/api/v1/catalogs/sxmvip/artists/{artistId}/releases")
    suspend fun availableReleasesByArtistId(
        @Path("artistId")
        artistId: Int
    ): Response<PaginationResponse<SXMReleaseResponse>>

    @GET("/api/v1/catalogs/sxmvip/artists")
    suspend fun availableArtists(): Response<PaginationResponse<ArtistResponse>>

    @GET("api/v1/catalogs/sxmvip/releases/ids")
    suspend fun availableIds(): Response<PaginationResponse<ReleaseIdResponse>>

    @GET("/api/v1/catalogs/sxmvip/releases/featured")
    suspend fun availableFeaturesReleases(): Response<PaginationResponse<SXMReleaseResponse>>
}
