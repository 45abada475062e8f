/*
 * Suspend contract for stash data with each result wrapped in ApiResult: fetching by SKU or stash
 * ID, counting items, and paging lists by limit and offset, optionally ordered by SortOrder.
 */
package stash.repository

import result.ApiResult
import stash.StashAccessResponse
import stash.StashItem
import app.stash.StashItemsParams.SortOrder

interface StashRepository {
    suspend fun fetchSku(skuId: String): ApiResult<StashAccessResponse>

    suspend fun fetchStash(stashId: String): ApiResult<StashItem>

    suspend fun fetchSortedItems(
        sorting: SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<List<StashItem>>

    suspend fun countItems(): ApiResult<Int>

    suspend fun countAll(): ApiResult<Int>

    suspend fun fetchItems(limit: Int, offset: Int): ApiResult<List<StashItem>>

    suspend fun fetchItemsSorted(
        sorting: SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<List<StashItem>>
}
