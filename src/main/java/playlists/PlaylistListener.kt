package playlists

/**
 * Clicks on a playlist row: the row opens the playlist, its cover button plays it.
 */
interface PlaylistListener {

    fun onPlaylistClick(data: PlaylistData) {}

    fun onPlaylistPlayClick(data: PlaylistData) {}
}
