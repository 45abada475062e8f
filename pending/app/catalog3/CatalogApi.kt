/*
 * Thin facade that forwards each call straight to the artist catalog service and returns its
 * result unchanged, null included; it adds no mapping, caching or checks. The internal constructor
 * keeps creation inside this module.
 */
package app.catalog3

import result.ApiResult
import api.pagination.PaginationResponse
import app.artist.Artist
import app.model.ArtistResponse
import artist.ArtistCatalogService

public class CatalogApi internal constructor(
    private val service: ArtistCatalogService
) {

    suspend fun getItemsByIds(itemIds: List<String>?): ApiResult<PaginationResponse<Artist>>? {
        return service.getArtists(itemIds)
    }

    suspend fun getCatalogItems(): ApiResult<PaginationResponse<ArtistResponse>>? {
        return service.getOnboardingArtists()
    }

    suspend fun getArtistAlbums(artistId: String,
                                offset: Int,
                                limit: Int): ApiResult<PaginationResponse<ArtistResponse>>? {
        // Offset and limit go through as given, with no range check.
        return service.getSimilarArtists(artistId, offset, limit)
    }

}
