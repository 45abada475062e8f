/*
 * Implements ArtistApi by forwarding each call to the Retrofit-declared FollowArtistApi, and wraps
 * every request in a RequestUtils helper so callers get an ApiResult. The two follow methods build
 * FollowArtistBody values stamped with an ISO-8601 time. The other calls pass their arguments
 * straight through.
 */
package app.followartist

import app.apiresult.RequestUtils
import app.artists.api.ArtistApi
import app.artists.follow.FollowArtistBody
import app.model.ArtistResponse
import app.model.ReleaseResponse
import api.pagination.PaginationResponse
import follow.model.FollowArtistResponse
import follow.model.FollowedStatusResponse
import app.util2.DateUtils
import result.ApiResult
import java.util.Date

internal class DefaultFollowArtistService(private val retrofitService: FollowArtistApi) : ArtistApi {

    override suspend fun followArtists(artistIds: List<String>): ApiResult<Unit> {
        // The timestamp is taken once, before the request runs
        val addedAt = DateUtils.formatIso8601(Date())
        return RequestUtils.executeSuspend {
            // Every body in one batch shares the same addedAt, so three ids give three bodies with
            // the same timestamp.
            val followArtistsBody = artistIds.map { artistId -> FollowArtistBody(artistId, addedAt) }

            retrofitService.followArtists(followArtistsBody)
        }
    }

    override suspend fun getRecentlyAddedReleases(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseResponse>> = RequestUtils.executeSuspend {
        retrofitService.getRecentlyAddedReleases(offset, limit)
    }

    override suspend fun getFollowedStatus(artistId: String): ApiResult<FollowedStatusResponse> = RequestUtils.executeSuspend {
        retrofitService.getFollowedStatus(artistId)
    }

    override suspend fun unfollowArtist(artistId: String): ApiResult<Unit> = RequestUtils.executeSuspend {
        retrofitService.unfollowArtist(artistId)
    }

    override suspend fun getFollowedArtists(): ApiResult<PaginationResponse<ArtistResponse>> {
        // The interface returns a raw Response here rather than an ApiResult, so this path goes
        // through requestAsync with a label and is awaited, unlike the executeSuspend calls.
        return RequestUtils.requestAsync("get followed artists") {
            retrofitService.getFollowedArtists()
        }.await()
    }

    override suspend fun followArtist(artistId: String): ApiResult<FollowArtistResponse> {
        val addedAt = DateUtils.formatIso8601(Date())
        return RequestUtils.executeSuspend {
            // A single follow sends one body to getArtistDetails, which the interface maps to POST
            // on the singular favorite path rather than the batch favorites path.
            retrofitService.getArtistDetails(FollowArtistBody(artistId, addedAt))
        }
    }

}
