package release

import api.pagination.PaginationResponse
import app.model.ReleaseResponse
import favorites.FavoriteStatusResponse
import favorites.SaveFavoriteResponse
import result.ApiResult

/** The signed-in user's favourite releases: list, status of one, save and remove. */
interface ReleaseApi {
    suspend fun deleteRelease(releaseId: String): ApiResult<Unit>

    suspend fun getReleases(limit: Int, offset: Int): ApiResult<PaginationResponse<ReleaseResponse>>

    suspend fun getRelease(releaseId: String): ApiResult<FavoriteStatusResponse>

    suspend fun getReleaseDetails(releaseId: String): ApiResult<SaveFavoriteResponse>
}
