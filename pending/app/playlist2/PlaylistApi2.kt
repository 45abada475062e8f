package app.playlist2

import api.pagination.PaginationResponse
import result.ApiResult
import app.playlist3.PlaylistResponse2
import app.playlist3.PlaylistShareResponse
import app.playlist3.PlaylistTrackResponse

/**
 * Every call returns an ApiResult; methods typed ApiResult<Unit> report only success or failure
 * and carry no payload.
 */
interface PlaylistApi2 {
    /**
     * Create a new playlist.
     * @param name The name of the playlist.
     * @param trackIds List of track IDs to include in the new playlist.
     */
    suspend fun createPlaylist(name: String, trackIds: List<String>): ApiResult<Unit>

    /**
     * Get playlist summaries for current user.
     */
    suspend fun getPlaylistsPage(offset: Int, limit: Int): ApiResult<PaginationResponse<PlaylistResponse2>>

    /**
     * Get playlist summaries for current user.
     */
    suspend fun getPlaylists(): ApiResult<PaginationResponse<PlaylistResponse2>>

    /**
     * Delete a playlist.
     */
    suspend fun deletePlaylist(id: String): ApiResult<Unit>

    /**
     * Get playlist details.
     */
    suspend fun getPlaylist(id: String): ApiResult<PlaylistShareResponse>

    /**
     * Add tracks to playlist.
     */
    suspend fun addTracks(id: String, trackIds: List<String>): ApiResult<Unit>

    /**
     * Remove tracks from playlist.
     */
    suspend fun removeTracks(id: String, trackIds: List<String>): ApiResult<Unit>

    /**
     * Get the summary of a single playlist.
     */
    suspend fun getPlaylistInfo(playlistId: String): ApiResult<PlaylistResponse2>

    /**
     * Get list of track IDs belonging to the playlist.
     */
    suspend fun getPlaylistTracks(playlistId: String, offset: Int, limit: Int): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    /**
     * Update playlist name.
     */
    suspend fun renamePlaylist(id: String, name: String): ApiResult<Unit>

    /**
     * Returns the same response type as getPlaylistTracks and getAllTracks, but takes no offset or
     * limit.
     */
    suspend fun getTrackIds(playlistId: String): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    /**
     * Get list of tracks belonging to a playlist.
     */
    suspend fun getAllTracks(playlistId: String): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    /**
     * Returns the same PlaylistResponse2 type as getPlaylistInfo, keyed by playlist ID.
     */
    suspend fun getPlaylistSummary(playlistId: String): ApiResult<PlaylistResponse2>

    /**
     * Unshare a shared playlist.
     */
    suspend fun unsharePlaylist(sharedId: String): ApiResult<Unit>
}
