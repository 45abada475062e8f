/*
 * Suspend calls that fetch one page of popular releases by media type, optionally scoped to an
 * artist, using offset and limit for paging.
 */
package mostpopular.api

import app.model.ReleaseResponse
import api.pagination.PaginationResponse
import result.ApiResult
import search.MediaType

interface MostPopularApi {
    suspend fun fetchContent(contentType: MediaType, offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseResponse>?>
    suspend fun fetchArtistContent(artistId: String, contentType: MediaType, offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseResponse>?>
}
