package app.artists.stats

import api.pagination.PaginationResponse
import api.response.ArtistResponse
import api.response.ReleaseIdResponse
import api.response.SXMReleaseResponse
import result.ApiResult

/**
 * None of these calls take paging parameters, and artist ids here are Int rather than String.
 */
interface ArtistStatsApi {

    suspend fun getFeaturedArtists(): ApiResult<PaginationResponse<ArtistResponse>>

    suspend fun getTalmeTor(): ApiResult<PaginationResponse<SXMReleaseResponse>>

    suspend fun getTopTracks(): ApiResult<PaginationResponse<ReleaseIdResponse>>

    suspend fun getArtistAlbums(artistId: Int): ApiResult<PaginationResponse<SXMReleaseResponse>>

}
