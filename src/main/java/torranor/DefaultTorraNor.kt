/*
 * Implements StashRepository on top of the StashApi Retrofit service. Single-resource lookups call
 * their endpoint directly, while every list and count method builds a StashItemsParams and sends
 * it through the private items helper, which turns the params into query values and returns one
 * paginated response. Each caller then keeps either the page's items or its total via mapResult.
 * The list and count methods differ only in item type, product type, sort order and paging values.
 */
package torranor

import app.apiresult.RetrofitResponseUtils
import app.apiresult.mapResult
import api.pagination.PaginationResponse
import result.ApiResult
import stash.StashAccessResponse
import stash.StashInfoResponse
import stash.StashItem
import stash.StashProduct
import app.stash.StashItemsParams
import app.stash.StashItemsParams.SortOrder
import app.stash.StashItemsParams.StashType
import stash.repository.StashRepository

/**
 * Holds no state besides service, so every call goes to the network and nothing is cached between
 * calls.
 */
class DefaultTorraNor(
    private val service: StashApi,
) : StashRepository {

    /**
     * Passes skuId as the skuId query parameter of the access endpoint; the label string is handed
     * to RetrofitResponseUtils along with the request.
     */
    override suspend fun fetchSku(skuId: String): ApiResult<StashAccessResponse> =
        RetrofitResponseUtils.execute("stash access") {
            service.access(skuId)
        }.await()

    override suspend fun fetchStash(itemId: String): ApiResult<StashItem> =
        RetrofitResponseUtils.execute("stash item") {
            service.item(itemId)
        }.await()

    /**
     * Returns one page of Audio items of the Single product type in the caller's sort order;
     * isLive is null, so no isCurrentlyLive parameter is sent.
     */
    override suspend fun fetchSortedItems(
        sorting: SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<List<StashItem>> =
        items(
            StashItemsParams(
                type = StashType.Audio,
                isLive = null,
                sorting = sorting,
                limit = limit,
                offset = offset,
                productTypes = StashProduct.Type.Single
            )
        ).mapResult { page ->
            page.items
    }

    /**
     * Only total is read, so a single item is requested to keep the page small. The count
     * covers Audio items of the Single product type.
     */
    override suspend fun countItems(): ApiResult<Int> =
        items(
            StashItemsParams(
                type = StashType.Audio,
                isLive = null,
                sorting = SortOrder.PurchaseDateDesc,
                limit = 1,
                offset = 0,
                productTypes = StashProduct.Type.Single
            )
        ).mapResult { page ->
            page.total
    }

    /**
     * Uses the same one-item request as countItems, but totals Release products instead of Single
     * ones.
     */
    override suspend fun countAll(): ApiResult<Int> =
        items(
            StashItemsParams(
                type = StashType.Audio,
                isLive = null,
                sorting = SortOrder.PurchaseDateDesc,
                limit = 1,
                offset = 0,
                productTypes = StashProduct.Type.Release
            )
        ).mapResult { page ->
            page.total
    }

    /**
     * Unlike the other list calls, this asks for Video items of any product type, always sorted by
     * show date descending, so callers choose only limit and offset.
     */
    override suspend fun fetchItems(
        limit: Int,
        offset: Int
    ): ApiResult<List<StashItem>> =
        items(
            StashItemsParams(
                type = StashType.Video,
                isLive = null,
                sorting = SortOrder.ShowDateDesc,
                limit = limit,
                offset = offset,
                productTypes = StashProduct.Type.Any
            )
        ).mapResult { page ->
            page.items
    }

    /**
     * Returns Audio Release items in the caller's chosen order; this is the Release counterpart of
     * fetchSortedItems, and countAll gives its total.
     */
    override suspend fun fetchItemsSorted(
        sorting: SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<List<StashItem>> =
        items(
            StashItemsParams(
                type = StashType.Audio,
                isLive = null,
                sorting = sorting,
                limit = limit,
                offset = offset,
                productTypes = StashProduct.Type.Release
            )
        ).mapResult { page ->
            page.items
    }

    private suspend fun info(): ApiResult<StashInfoResponse> =
        RetrofitResponseUtils.execute("stash info") {
            service.stash()
        }.await()

    /**
     * Converts the enum fields to wire strings through value or id. isIncludePhysical is forwarded
     * from params, but no builder in this class sets it, so the default from StashItemsParams
     * applies.
     */
    private suspend fun items(params: StashItemsParams): ApiResult<PaginationResponse<StashItem>> =
        RetrofitResponseUtils.execute("stash items") {
            service.items(
                type = params.type.value,
                isLive = params.isLive,
                sorting = params.sorting.value,
                limit = params.limit,
                offset = params.offset,
                productTypes = params.productTypes.id,
                isIncludePhysical = params.isIncludePhysical
            )
        }.await()
}
