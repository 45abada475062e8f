/*
 * Paging source for a view-all grid that fetches highlighted releases from CatalogApi and converts
 * each Release to ReleaseData with toRecordingItem. A success keeps the page's offset, limit and
 * total. A failure is rebuilt as the same failure kind typed for ReleaseData, because the
 * ApiResult type carries its data type.
 */
package viewall

import app.apiresult.getDataOrNull
import app.catalog.Release
import catalog.CatalogApi
import app.converter.toRecordingItem
import api.pagination.PaginationResponse
import app.viewall2.GridViewAllPagingSource
import app.release.ReleaseData
import result.ApiResult

class HomeMostPopularSource(
    private val mostPopularService: CatalogApi,
) : GridViewAllPagingSource() {

    override suspend fun loadViewAllData(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseData>> {
        val response = mostPopularService.fetchTeldaViaHighlights(
            limit,
            false,
        )
        // A null page here sends control to the failure branch below, whatever kind of response
        // was received.
        val data = response.getDataOrNull<PaginationResponse<Release>>()
        // A response without data that is neither ErrorResponse nor ExceptionError, such as a
        // Success with null data, becomes an IllegalStateException failure, so callers never get a
        // Success holding null.
        return when {
            // Re-wrap the failure so it carries the converted item type
            data == null -> when (response) {
                is ApiResult.ErrorResponse -> ApiResult.ErrorResponse(response.code, response.errorMessage, response.errorBody)
                is ApiResult.ExceptionError -> ApiResult.ExceptionError(response.exception)
                else -> ApiResult.ExceptionError(IllegalStateException("Failed to transform error"))
            }

            else -> ApiResult.Success(
                PaginationResponse(
                    items = data.items.map { it.toRecordingItem() },
                    offset = data.offset,
                    limit = data.limit,
                    total = data.total
                )
            )
        }
    }

}
