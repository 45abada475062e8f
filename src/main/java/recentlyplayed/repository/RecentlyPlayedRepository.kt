package recentlyplayed.repository

import api.pagination.PaginationResponse
import app.model.ReleaseResponse
import result.ApiResult

/** The signed-in user's recently played releases, newest first. */
interface RecentlyPlayedRepository {
    suspend fun getRecentlyPlayedReleases(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseResponse>>

    suspend fun notifyReleasePlayed(releaseId: String): ApiResult<Unit>
}
