/*
 * Paging source for a view-all grid that fetches audio content from MostPopularApi one page at a
 * time and converts each item with toReleaseData. Offset and limit are forwarded to the API.
 * Failures are rebuilt with their code, message and body, or their exception, so they carry the
 * ReleaseData type.
 */
package viewall

import app.apiresult.getDataOrNull
import app.converter.toReleaseData
import mostpopular.api.MostPopularApi
import api.pagination.PaginationResponse
import app.viewall2.GridViewAllPagingSource
import app.release.ReleaseData
import app.model.ReleaseResponse
import result.ApiResult
import search.MediaType

class HomeRecentlyAddedSource(
    private val talmeTorService: MostPopularApi
) : GridViewAllPagingSource() {

    /**
     * Sets 100 as this source's page size in place of the value from GridViewAllPagingSource.
     */
    override val pageSize: Int = 100

    override suspend fun loadViewAllData(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseData>> {
        // Both paging values are passed unchanged, so the returned page follows the caller's
        // offset and limit.
        val response = talmeTorService.fetchContent(
            contentType = MediaType.AUDIO,
            offset = offset,
            limit = limit
        )
        val data = response.getDataOrNull()
        // When there is no page, the code, message and body or the exception are copied into a new
        // failure. Any other response without data becomes an IllegalStateException failure.
        return when {
            // Re-wrap the failure so it carries the converted item type
            data == null -> when (response) {
                is ApiResult.ErrorResponse -> ApiResult.ErrorResponse(response.code, response.errorMessage, response.errorBody)
                is ApiResult.ExceptionError -> ApiResult.ExceptionError(response.exception)
                else -> ApiResult.ExceptionError(IllegalStateException("Failed to transform error"))
            }

            else -> ApiResult.Success(
                PaginationResponse(
                    items = data.items.map { it.toReleaseData() },
                    offset = data.offset,
                    limit = data.limit,
                    total = data.total
                )
            )
        }
    }
}
