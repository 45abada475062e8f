/*
 * Adapts a Retrofit-backed playlist service to the PlaylistApi2 interface by forwarding each
 * call's arguments and returning the outcome as an ApiResult. Most methods run their request
 * inside executeSuspend. getPlaylists instead starts its request with requestAsync under a label
 * and awaits it within the same suspend call. Request bodies are built here from plain parameters,
 * so callers never construct them. No state is held besides the injected service, so calls need no
 * particular order.
 */
package app.playlists

import api.pagination.PaginationResponse
import result.ApiResult
import app.apiresult.RequestUtils.executeSuspend
import app.apiresult.RequestUtils.requestAsync
import app.playlist2.PlaylistApi2
import app.playlist3.PlaylistResponse2
import app.playlist3.PlaylistShareResponse
import app.playlist3.PlaylistTrackResponse
import playlist.CreatePlaylistBody
import playlist.PlaylistRenameBody
import playlist.TrackIdsBody

class DefaultPlaylistsService(private val playlistsRetrofitService: PlaylistsRetrofitService): PlaylistApi2{
    override suspend fun getPlaylistTracks(
        playlistId: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>> {
        // Offset and limit are passed on unchanged with no range check, so the server decides what
        // negative or oversized values do.
        return executeSuspend { playlistsRetrofitService.getPlaylistTracks(playlistId, offset, limit) }
    }

    override suspend fun getAllPlaylistTracks(
        playlistId: String
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>> {
        // No paging arguments are sent here, yet the result keeps the paginated response type.
        return executeSuspend { playlistsRetrofitService.getAllPlaylistTracks(playlistId) }
    }

    override suspend fun share(playlistId: String): ApiResult<PlaylistShareResponse> {
        return executeSuspend { playlistsRetrofitService.share(playlistId) }
    }

    override suspend fun addSharedPlaylist(playlistId: String): ApiResult<Unit> {
        return executeSuspend { playlistsRetrofitService.addSharedPlaylist(playlistId) }
    }

    override suspend fun getSharedPlaylistTracks(playlistId: String): ApiResult<PaginationResponse<PlaylistTrackResponse>> {
        return executeSuspend { playlistsRetrofitService.getSharedPlaylistTracks(playlistId) }
    }

    override suspend fun getAllPlaylists(): ApiResult<PaginationResponse<PlaylistResponse2>> {
        return executeSuspend { playlistsRetrofitService.getAllPlaylists() }
    }

    override suspend fun delete(playlistId: String): ApiResult<Unit> {
        return executeSuspend { playlistsRetrofitService.deletePlaylist(playlistId) }
    }

    override suspend fun getPlaylists(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<PlaylistResponse2>> {
        // The label names this request for requestAsync, and await suspends until the request
        // finishes, so callers still get an ApiResult as with executeSuspend.
        return requestAsync( "get playlists") { playlistsRetrofitService.getPlaylists(offset, limit) }.await()
    }

    override suspend fun getSharedPlaylist(playlistId: String): ApiResult<PlaylistResponse2> {
        // The second argument is always sent as null.
        return executeSuspend { playlistsRetrofitService.getSharedPlaylist(playlistId, null) }
    }

    override suspend fun updateTracks(playlistId: String, trackIds: List<String>): ApiResult<Unit> {
        return executeSuspend {
            // The id list is wrapped as given, so an empty list or duplicate ids go to the server
            // unchanged.
            playlistsRetrofitService.updateTracks(playlistId, TrackIdsBody(trackIds))
        }
    }

    override suspend fun addTracks(playlistId: String, trackIds: List<String>): ApiResult<Unit> {
        return executeSuspend {
            playlistsRetrofitService.addTracks(playlistId, TrackIdsBody(trackIds))
        }
    }


    override suspend fun create(name: String, trackIds: List<String>): ApiResult<Unit> {
        return executeSuspend {
            // The result carries Unit, so callers don't get the new playlist back from this call.
            playlistsRetrofitService.createPlaylist(CreatePlaylistBody(name, trackIds))
        }
    }

    override suspend fun getPlaylistDetails(playlistId: String): ApiResult<PlaylistResponse2> {
        return executeSuspend { playlistsRetrofitService.getPlaylistDetails(playlistId, null) }
    }

    override suspend fun rename(playlistId: String, name: String): ApiResult<Unit> {
        return executeSuspend {
            playlistsRetrofitService.renamePlaylist(playlistId, PlaylistRenameBody(name))
        }
    }
}
