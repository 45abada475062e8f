package app.releases2

import api.pagination.PaginationResponse
import app.model.ArtistResponse
import app.model.ReleaseResponse
import result.ApiResult
import trending.TrendingResponse

/**
 * Recommendations for the signed-in user: releases, releases similar to one release, trending
 * items and artists.
 */
interface RecommendationRepository {
    suspend fun getReleases(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseResponse>>

    suspend fun getReleaseTracks(releaseId: String, offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseResponse>>

    suspend fun getArtists(offset: Int, limit: Int): ApiResult<PaginationResponse<TrendingResponse>>

    suspend fun getVenues(offset: Int, limit: Int): ApiResult<PaginationResponse<ArtistResponse>>
}
