/*
 * Base class for paged view-all grids of release items. Subclasses implement loadViewAllData, and
 * fetchItems forwards each page's offset and limit to it. For callback-based APIs, subclasses can
 * build an error handler and a result callback, and both resume the suspended load's continuation.
 * The result callback cuts the requested page out of one full container list and maps each
 * container through the overridable mapContainer.
 */
package app.viewall2

import api.pagination.GenericPagingSource
import api.pagination.PaginationResponse
import result.ApiResult
import app.common.ErrorMessage
import app.container.ContainerSource
import app.converter.toEventItem
import app.core.ErrorHandler
import app.core.ValueCallback
import app.release.ReleaseData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

public abstract class GridViewAllPagingSource : GenericPagingSource<ReleaseData>() {

    /** Items asked for a page; a source that pages in larger steps overrides it. */
    public open val pageSize: Int = 20

    public abstract suspend fun loadViewAllData(
        offset: Int,
        limit: Int,
    ): ApiResult<PaginationResponse<ReleaseData>>

    /**
     * Being final, this guarantees that every page load goes through loadViewAllData with the same
     * offset and limit.
     */
    final override suspend fun fetchItems(
        startOffset: Int,
        limit: Int,
    ): ApiResult<PaginationResponse<ReleaseData>> {
        return loadViewAllData(
            offset = startOffset,
            limit = limit,
        )
    }

    /**
     * A continuation can be resumed only once, so for one load only this handler or the result
     * callback should fire.
     */
    protected fun errorCallback(
        continuation: Continuation<ApiResult<PaginationResponse<ReleaseData>>>
    ): ErrorHandler {
        return ErrorHandler { error ->
            resumeWithError(
                continuation = continuation,
                error = error,
            )
        }
    }

    protected fun createResultCallback(
        offset: Int,
        limit: Int,
        continuation: Continuation<ApiResult<PaginationResponse<ReleaseData>>>,
    ): ValueCallback<ArrayList<ContainerSource>> {
        return ValueCallback { containers ->
            resumeWithItems(
                offset = offset,
                limit = limit,
                continuation = continuation,
                containers = containers,
            )
        }
    }

    private fun resumeWithError(
        continuation: Continuation<ApiResult<PaginationResponse<ReleaseData>>>,
        error: ErrorMessage?,
    ) {
        // Whatever error arrives, the page load fails with an ExceptionError wrapping a new
        // IllegalStateException.
        val apiResult = ApiResult.ExceptionError<PaginationResponse<ReleaseData>>(
            throwable = IllegalStateException(),
        )

        continuation.resume(value = apiResult)
    }

    private fun resumeWithItems(
        offset: Int,
        limit: Int,
        continuation: Continuation<ApiResult<PaginationResponse<ReleaseData>>>,
        containers: ArrayList<ContainerSource>,
    ) {
        // For example, 45 containers with offset 20 and limit 20 give items 20 to 39 with a total
        // of 45, while offset 60 gives an empty page with a total of 0.
        val items = containers.drop(offset).take(limit).map(::mapContainer)
        // The containers come in one answer, so each page is a slice of it and the total is its
        // size (zero for an empty page).
        val totalItems = if (items.isEmpty()) {
            0
        } else {
            containers.size
        }
                val response = PaginationResponse(
            items = items,
            offset = offset,
            limit = limit,
            total = totalItems,
        )
        val apiResult = ApiResult.Success(data = response)

        continuation.resume(value = apiResult)
    }

    /**
     * Subclasses can override this to convert containers differently; the default uses
     * toEventItem.
     */
    public open fun mapContainer(container: ContainerSource): ReleaseData {
        return container.toEventItem()
    }
}
