/*
 * Implements ArtistSearchService by passing each fetchArtistContent call to
 * ReleasesApi.fetchReleases. RetrofitResponseUtils.execute then turns the Retrofit response into
 * an ApiResult, labelled "get releases".
 */
package app.releases

import api.pagination.PaginationResponse
import app.apiresult.RetrofitResponseUtils
import app.model.ReleaseResponse
import result.ApiResult
import app.search.ArtistSearchService
import search.MediaType
import search.SearchSortField
import search.SortOrder

/**
 * Loads an artist's releases through [ReleasesApi].
 */
internal class DefaultReleasesService internal constructor(private val service: ReleasesApi):ArtistSearchService {

    override suspend fun fetchArtistContent(
        artistId: String,
        contentType: MediaType,
        sortField: SearchSortField,
        sortOrder: SortOrder,
        page: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseResponse>> {

        // The value from execute is awaited, so this function suspends until the ApiResult is
        // ready.
        return RetrofitResponseUtils.execute("get releases") {
            // Enum arguments are sent as their value strings, and page goes into offset unchanged:
            // page 2 with limit 20 sends offset=2.
            service.fetchReleases(
                artistId = artistId,
                contentType = contentType.value,
                sortType = sortField.value,
                order = sortOrder.value,
                offset = page,
                limit = limit
            )
        }.await()
    }
}
