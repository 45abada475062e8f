package recentlyplayed

import ae0.a_2
import ae0.f_2
import ae0.o_2
import ae0.t_2
import api.pagination.PaginationResponse
import app.model.ReleaseResponse
import recentlyplayed.request.ReleasePlayedRequest
import wd0.s_2

/**
 * Both methods use one path; reading takes offset and limit, notifying sends a
 * ReleasePlayedRequest.
 */
interface RecentlyPlayedService {

    @f_2("api/v1/me/recently-played/releases")
    suspend fun getRecentlyPlayedReleases(
            @t_2("offset") offset: Int,
            @t_2("limit") limit: Int
    ): s_2<PaginationResponse<ReleaseResponse>>

    @o_2("api/v1/me/recently-played/releases")
    suspend fun notifyReleasePlayed(@a_2 body: ReleasePlayedRequest): s_2<Unit>

}
