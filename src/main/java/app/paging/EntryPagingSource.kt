/*
 * Pages search results for one entry: fetchItems passes each offset and limit straight to the
 * strategy's search, and maxItems reports the strategy's total count.
 */
package app.paging

import api.pagination.GenericPagingSource
import api.pagination.PaginationResponse
import app.container.ContainerSource
import browse.strategy2.BrowseStrategy
import result.ApiResult

class EntryPagingSource(
  private val strategy: BrowseStrategy,
  private val entry: String
) : GenericPagingSource<ContainerSource>() {

  /**
   * Read on every access, so it follows any change in the strategy's count.
   */
  override val maxItems: Int
    get() = strategy.totalCount

  override suspend fun fetchItems(offset: Int, limit: Int): ApiResult<PaginationResponse<ContainerSource>> {
    return strategy.search(
      entry = entry,
      offset = offset,
      limit = limit
    )
  }
}
