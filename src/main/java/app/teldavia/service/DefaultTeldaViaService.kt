/*
 * Adapts the Retrofit TeldaViaApi calls to ArtistStatsApi, returning each catalog page as an
 * ApiResult instead of a raw Response. All four methods share one shape: a lambda that invokes one
 * TeldaViaApi endpoint goes to RetrofitResponseUtils.execute, and the value it returns is awaited
 * inside the suspend function. The class holds no state beyond the injected service, so the calls
 * have no required order.
 */
package app.teldavia.service

import api.pagination.PaginationResponse
import api.response.ArtistResponse
import api.response.ReleaseIdResponse
import api.response.SXMReleaseResponse
import result.ApiResult
import app.apiresult.RetrofitResponseUtils
import app.artists.stats.ArtistStatsApi

/**
 * Concrete service implementing [ArtistStatsApi] using the Retrofit [service].
 *
 * Each request is wrapped with [RetrofitResponseUtils.execute] under a label and then awaited.
 */
class DefaultTeldaViaService(
    private val service: TeldaViaApi
) : ArtistStatsApi {

    override suspend fun availableReleasesByArtistId(artistId: Int): ApiResult<PaginationResponse<SXMReleaseResponse>> {
        // The tag embeds the artist id, so each call is labelled with the artist it requested.
        return RetrofitResponseUtils.execute(tag = "available releases by artistId $artistId") {
            service.availableReleasesByArtistId(artistId)
        }.await()
    }

    override suspend fun availableArtists(): ApiResult<PaginationResponse<ArtistResponse>> {
        return RetrofitResponseUtils.execute(tag = "available artists") {
            service.availableArtists()
        }.await()
    }

    override suspend fun availableIds(): ApiResult<PaginationResponse<ReleaseIdResponse>> {
        return RetrofitResponseUtils.execute(tag = "available ids") {
            service.availableIds()
        }.await()
    }

    override suspend fun availableFeaturesReleases(): ApiResult<PaginationResponse<SXMReleaseResponse>> {
        return RetrofitResponseUtils.execute(tag = "available features releases") {
            service.availableFeaturesReleases()
        }.await()
    }
}
