package app.mystash

import api.pagination.PaginationResponse
import app.converter.toEventItem
import app.core.ErrorHandler
import app.core.ValueCallback
import app.playback.permissions.PlaybackPermissionsSource
import app.release.ReleaseData
import app.viewall2.GridViewAllPagingSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse
import net.bravatec.livephish.core.CatalogRepository
import result.ApiResult

/**
 * Every show and album in the user's stash, for the stash's view-all grid. The stash comes in one
 * answer, so each page is a slice of it; a pass is playable when the user's permissions allow it.
 */
class MyStashShowsAndAlbumsSource(
    private val catalogRepository: CatalogRepository,
    private val featurePolicyProvider: PlaybackPermissionsSource,
) : GridViewAllPagingSource() {

    override suspend fun loadViewAllData(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseData>> = suspendCoroutine { continuation ->
        catalogRepository.loadUserStash(this, false, false, ValueCallback<UserStashResponse> { value ->
            val permissions = featurePolicyProvider.permissions
            val passes = value.response?.passes.orEmpty()
            val page = passes.drop(offset).take(limit).map { pass ->
                pass.toEventItem(canBePlayed = permissions.getPolicyForContainer(pass.id).isAvailable())
            }
            continuation.resume(ApiResult.Success(PaginationResponse(page, offset, limit, passes.size)))
        }, ErrorHandler { continuation.resume(ApiResult.ExceptionError(IllegalStateException())) })
    }
}
