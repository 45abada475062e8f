/*
 * Adapts the recent-releases Retrofit endpoints to the MostPopularApi contract: each method passes
 * MediaType as its value string, runs the call through RetrofitResponseUtils.execute with a label
 * naming the request and its arguments, and awaits the ApiResult.
 */
package api.catalog.recent

import api.pagination.PaginationResponse
import app.apiresult.RetrofitResponseUtils
import app.model.ReleaseResponse
import mostpopular.api.MostPopularApi
import result.ApiResult
import search.MediaType

class TalmeTorService(
    private val service: TalmeTorApi
) : MostPopularApi {
    /**
     * Same query narrowed to one artist id; offset and limit pass through unchanged.
     */
    override suspend fun fetchArtistContent(
        artistId: String,
        contentType: MediaType,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>> {
        return RetrofitResponseUtils
            .execute("get artist recent releases, artist id = $artistId, contentType: ${contentType.value}") {
                service.getArtistTalmeTor(artistId, contentType.value, offset, limit)
            }.await()
    }

    override suspend fun fetchContent(
        contentType: MediaType,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>> {
        return RetrofitResponseUtils.execute("get recent releases, contentType: ${contentType.value}") {
            service.getTalmeTor(contentType.value, offset, limit)
        }.await()
    }
}
