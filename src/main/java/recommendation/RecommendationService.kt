/*
 * Implements RecommendationRepository by passing each call to one RecommendationApi request
 * through RequestUtils.requestAsync and awaiting the resulting ApiResult. Each method suspends
 * until its single request finishes and passes requestAsync a short description of that request.
 * Offset and limit are forwarded unchanged.
 */
package recommendation

import api.pagination.PaginationResponse
import app.apiresult.RequestUtils
import app.model.ArtistResponse
import app.model.ReleaseResponse
import app.releases2.RecommendationRepository
import result.ApiResult
import trending.TrendingResponse

internal class RecommendationService(private val retrofitService: RecommendationApi) : RecommendationRepository {

    override suspend fun getReleases(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseResponse>> =
        RequestUtils.requestAsync("get recommended releases") {
            retrofitService.getRecommendedReleases(offset, limit)
        }.await()

    /**
     * Fetches pages of releases similar to releaseId from the similar-releases endpoint.
     */
    override suspend fun getReleaseTracks(
        releaseId: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>> =
        RequestUtils.requestAsync("get similar releases") {
            retrofitService.getRecommendedSimilarReleases(releaseId, offset, limit)
        }.await()

    /**
     * Served by the trending endpoint, so the pages hold TrendingResponse items.
     */
    override suspend fun getArtists(offset: Int, limit: Int): ApiResult<PaginationResponse<TrendingResponse>> =
        RequestUtils.requestAsync("get trending recommendations") {
            retrofitService.getTrendingRecommendations(offset, limit)
        }.await()

    /**
     * Served by the recommended-artists endpoint, returning pages of ArtistResponse.
     */
    override suspend fun getVenues(offset: Int, limit: Int): ApiResult<PaginationResponse<ArtistResponse>> =
        RequestUtils.requestAsync("get recommended artists") {
            retrofitService.getRecommendedArtists(offset, limit)
        }.await()
}
