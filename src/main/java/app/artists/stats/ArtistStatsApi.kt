/*
 * Declares suspending calls that list available artists, releases and release ids, each an
 * ApiResult holding a PaginationResponse. Releases can be listed in full or filtered by a numeric
 * artist id.
 */
package app.artists.stats

import api.pagination.PaginationResponse
import api.response.ArtistResponse
import api.response.ReleaseIdResponse
import api.response.SXMReleaseResponse
import result.ApiResult

interface ArtistStatsApi {

    suspend fun availableArtists(): ApiResult<PaginationResponse<ArtistResponse>>

    suspend fun availableFeaturesReleases(): ApiResult<PaginationResponse<SXMReleaseResponse>>

    suspend fun availableIds(): ApiResult<PaginationResponse<ReleaseIdResponse>>

    suspend fun availableReleasesByArtistId(artistId: Int): ApiResult<PaginationResponse<SXMReleaseResponse>>

}
