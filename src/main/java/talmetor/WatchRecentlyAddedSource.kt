/*
 * Loads pages of video content from MostPopularApi.fetchContent for a grid view-all screen. Each
 * item is converted to ReleaseData, and the response's offset, limit and total are kept.
 */
package talmetor

import api.pagination.PaginationResponse
import result.ApiResult
import app.apiresult.getDataOrNull
import app.converter.toReleaseData
import app.release.ReleaseData
import app.viewall2.GridViewAllPagingSource
import mostpopular.api.MostPopularApi
import search.MediaType

class WatchRecentlyAddedSource(private val talmeTorService: MostPopularApi) :
    GridViewAllPagingSource() {

    override suspend fun loadViewAllData(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseData>> {
        val response = talmeTorService.fetchContent(MediaType.VIDEO, offset, limit)
        val content = response.getDataOrNull()

        // A non-null body means success. Otherwise the failure is rebuilt, because the result type
        // changes from the raw content to ReleaseData.
        return if (content != null) {
            val paginationResponse = PaginationResponse(
                content.items.map { it.toReleaseData() },
                content.offset,
                content.limit,
                content.total
            )
            ApiResult.Success(paginationResponse)
        } else {
            when (response) {
                is ApiResult.ErrorResponse -> {
                    // Copies code, message and body unchanged into an ErrorResponse of the new
                    // type.
                    ApiResult.ErrorResponse(response.code, response.errorMessage, response.errorBody)
                }
                is ApiResult.ExceptionError -> {
                    ApiResult.ExceptionError(response.exception)
                }
                else -> ApiResult.ExceptionError(IllegalStateException("Failed to transform error"))
            }
        }
    }
}
