/*
 * Implements the recently-played repository by handing each Retrofit call to
 * RequestUtils.requestAsync under a descriptive label and awaiting it, so callers get an ApiResult
 * rather than a raw Response.
 */
package recentlyplayed

import api.pagination.PaginationResponse
import result.ApiResult
import app.apiresult.RequestUtils
import app.model.ReleaseResponse
import recentlyplayed.repository.RecentlyPlayedRepository
import recentlyplayed.request.ReleasePlayedRequest

class DefaultRecentlyPlayedService(private val recentlyPlayedService: RecentlyPlayedService) : RecentlyPlayedRepository {

    override suspend fun getRecentlyPlayedReleases(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>> = RequestUtils.requestAsync("get recently played") {
        recentlyPlayedService.getRecentlyPlayedReleases(offset, limit)
    }.await()

    override suspend fun notifyReleasePlayed(releaseId: String): ApiResult<Unit> =
        RequestUtils.requestAsync("notify release played") {
            // The bare release id is wrapped into the request body the endpoint expects.
            recentlyPlayedService.notifyReleasePlayed(ReleasePlayedRequest(releaseId))
        }.await()

}
