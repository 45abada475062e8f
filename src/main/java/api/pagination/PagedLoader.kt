/*
 * Drives a GenericPagingSource by hand: each loadNext requests the stored item-offset key and
 * keeps the returned next key, so calls must run in order; reset restarts at offset 0.
 */
package api.pagination

import androidx.paging.PagingSource

class PagedLoader<T : Any>(
    private val pagingSource: GenericPagingSource<T>,
    private val loadSize: Int,
    private val errorHandler: ((Throwable) -> Unit)? = null
) {
    /**
     * Null before the first load and after the last page, so hasNextPage starts false.
     */
    private var nextKey: Int? = null

    val hasNextPage: Boolean
        get() = nextKey != null

    suspend fun loadNext(): List<T> {
        val params = PagingSource.LoadParams.Refresh(
            key = nextKey ?: 0,
            loadSize = loadSize,
            placeholdersEnabled = false
        )

        return when (val result = pagingSource.load(params)) {
            is PagingSource.LoadResult.Page -> {
                nextKey = result.nextKey
                result.data
            }
            is PagingSource.LoadResult.Error -> {
                // nextKey stays unchanged, so the next call retries that offset.
                errorHandler?.invoke(result.throwable)
                emptyList()
            }
            else -> emptyList()
        }
    }

    fun reset() {
        nextKey = null
    }
}
