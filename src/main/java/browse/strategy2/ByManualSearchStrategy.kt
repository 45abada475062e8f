/*
 * Pages through results stored by setContainers, with no repository call, so search returns at
 * once and ignores entry. It skips openIfSingle and reports the exact count as the total.
 */
package browse.strategy2

import result.ApiResult
import api.pagination.PaginationResponse
import app.container.ContainerSource
import app.container.SearchResult
import app.navigation.ScreenNavigator
import net.bravatec.livephish.backend.apimodel.data.CatalogSearchResult
import javax.inject.Inject

class ByManualSearchStrategy @Inject constructor(
    navigator: ScreenNavigator
) : BrowseStrategy(navigator) {

    private var containers = listOf<ContainerSource>()

    override suspend fun search(
        entry: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ContainerSource>> {
        // Example: with 25 containers, offset 20 and limit 10, the end is clipped to 25, giving
        // items 20 to 24.
        val totalCount = containers.size
        val page = PaginationResponse(
            items = containers.subList(
                offset,
                if (offset + limit > totalCount) totalCount else offset + limit
            ),
            offset = offset,
            limit = limit,
            total = totalCount
        )
        return ApiResult.Success(page)
    }

    fun setContainers(result: List<SearchResult>) {
        // Results that are not CatalogSearchResult, or whose conversion yields null, are dropped.
        // Before the first call the list is empty.
        containers = result.mapNotNull { (it as? CatalogSearchResult)?.toTracksContainer() }
    }
}
