/*
 * Declares one suspending call that fetches a page of an artist's content of one media type. The
 * results are sorted by field and order, paged by offset and limit, and wrapped in ApiResult.
 */
package app.search

import api.pagination.PaginationResponse
import result.ApiResult
import app.model.ReleaseResponse
import search.MediaType
import search.SearchSortField
import search.SortOrder

interface ArtistSearchService {
    
    suspend fun fetchArtistContent(
        artistId: String,
        contentType: MediaType,
        sortType: SearchSortField,
        order: SortOrder,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>>
}
