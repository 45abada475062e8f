/*
 * Base for the paged browse modes. A subclass's search turns a callback-based load into a suspend
 * call. The two factory methods build the value and error callbacks that resume it. Before
 * building the page, the value callback may open the release screen, depending on the shared
 * hasMore flag.
 */
package browse.strategy2

import result.ApiResult
import api.pagination.PaginationResponse
import app.common.ErrorMessage
import app.container.ContainerSource
import app.converter.toEventItem
import app.core.ErrorHandler
import app.core.ValueCallback
import app.navigation.ScreenNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class BrowseStrategy(
    private val navigator: ScreenNavigator
) {

    /**
     * Any non-empty page reports this as its total, so paging keeps requesting until a page comes
     * back empty.
     */
    open val totalCount = Int.MAX_VALUE

    open var isActive = false

    open var hasMore = true
        get() = field
        set(value) { field = value }

    abstract suspend fun search(
        entry: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ContainerSource>>

    fun toggleActive() {
        isActive = !isActive
    }

    protected fun createCallback(
        continuation: Continuation<ApiResult<PaginationResponse<ContainerSource>>>
    ) = ErrorHandler { error: ErrorMessage ->
        val exception = IllegalStateException(error.message)
        // The ErrorMessage becomes the exception's message, and every failure comes back as the same exception type. A
        // second resume of this continuation throws IllegalStateException.
        continuation.resume(ApiResult.ExceptionError(exception))
    }

    /**
     * When hasMore is set, a one-item result opens that release directly and hasMore stays true.
     * Any other size clears hasMore, so later one-item results are paged instead of opened.
     */
    private fun openIfSingle(list: ArrayList<ContainerSource>, navigator: ScreenNavigator) {
        if (!hasMore)
            return
        if (list.size == 1) {
            val container = list.first()
            val mChoice = container.toEventItem()
            navigator.openRelease(mChoice, true)
        } else {
            hasMore = false
        }
    }

    protected fun createResultCallback(
        offset: Int,
        limit: Int,
        continuation: Continuation<ApiResult<PaginationResponse<ContainerSource>>>
    ) = object: ValueCallback<ArrayList<ContainerSource>> {

        override fun onValue(list: ArrayList<ContainerSource>) {

            openIfSingle(list, navigator)

            // Example: 20 items at offset 40 report total Int.MAX_VALUE, while an empty list
            // reports 0 and ends paging.
            val totalCount = if (list.isEmpty()) 0 else this@BrowseStrategy.totalCount
            val page =
                PaginationResponse(
                    items = list,
                    offset = offset,
                    limit = limit,
                    total = totalCount
                )
            continuation.resume(ApiResult.Success(page))
        }
    }
}
