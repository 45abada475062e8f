/*
 * Fetches the first page of audio releases for the "latest" category and maps each one to a
 * category item, returning an empty list on any collected error or missing data.
 */
package loaders

import app.automotive.CategoryLoader
import app.automotive2.toAutomotiveMediaContainer2
import app.media.category.CategoryItem
import app.model.ReleaseResponse
import result.ApiResult
import api.pagination.PaginationResponse
import mostpopular.api.MostPopularApi
import search.MediaType

class LatestLoader(private val talmeTorService: MostPopularApi) : CategoryLoader() {
    override fun supports(categoryId: String): Boolean {
        return categoryId == "latest"
    }

    override suspend fun loadChildren(categoryId: String): List<CategoryItem> {
        // Passed to unwrapResult; any entry in it after that call makes the method return empty,
        // even when releases arrived.
        val errorList = ArrayList<ApiResult.Error<*>>()
        val result: ApiResult<PaginationResponse<ReleaseResponse>?> =
            this.talmeTorService.fetchContent(MediaType.AUDIO, 0, PAGE_SIZE)
        val response: PaginationResponse<ReleaseResponse>? =
            unwrapResult(result, errorList)
        val items: List<ReleaseResponse>?
        val releases: List<ReleaseResponse>
        if (response != null) {
            items = response.items
        } else {
            items = null
        }
        if (items == null) {
            releases = emptyList()
        } else {
            releases = items
        }
        // A null response or null items have already become an empty releases list, so either case
        // returns here.
        if (releases.isEmpty() || !errorList.isEmpty()) {
            return emptyList()
        }
        return releases.map { toAutomotiveMediaContainer2(it) }
    }

    companion object {
        private const val PAGE_SIZE: Int = 100
    }
}
