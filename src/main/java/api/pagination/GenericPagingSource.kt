package api.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.math.min
import result.ApiResult

abstract class GenericPagingSource<T : Any> : PagingSource<Int, T>() {
    /**
     * Subclasses lower this to cap paging. With total 45 and loadSize 20, pages 0 to 2 load, then
     * nextKey is null.
     */
    open val maxItems: Int = Int.MAX_VALUE

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // Keys are 0-based item offsets; key 40 with loadSize 20 requests items 40 to 59.
        val offset = params.key ?: 0
        val limit = params.loadSize

        return when (val result = fetchItems(offset = offset, limit = limit)) {
            is ApiResult.Success -> {
                // Missing data gives an empty page, and then only maxItems caps paging.
                val items = result.data?.items ?: emptyList()
                LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = nextKey(offset,limit,result.data?.total)
                )
            }
            is ApiResult.Error -> LoadResult.Error(result.toThrowable())
        }
    }
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let {
            val anchor = state.closestPageToPosition(it)
            // Refresh near the anchor's page: its previous key plus one page, or else its next key
            // minus one page.
            anchor?.prevKey?.plus(state.config.pageSize) ?: anchor?.nextKey?.minus(state.config.pageSize)
        }
    }

    // Next page key, or null once the loaded items reach the total (capped by maxItems).
    private fun nextKey(
        currentKey: Int,
        loadSize: Int,
        totalItemsCount: Int?
    ) = minOf(totalItemsCount, maxItems)?.let {
        (currentKey + loadSize).takeIf { nextOffset -> nextOffset < it }
    }

    private fun ApiResult.Error<*>.toThrowable() = when (this) {
        is ApiResult.ExceptionError -> exception
        is ApiResult.ErrorResponse -> IllegalStateException("$code $message $details")
        else -> IllegalStateException()
    }

    private fun minOf(valueA: Int?, valueB: Int?) = when {
        valueA != null && valueB != null -> min(valueA, valueB)
        valueA != null -> valueA
        else -> valueB
    }

    abstract suspend fun fetchItems(offset: Int, limit: Int): ApiResult<PaginationResponse<T>>
}
