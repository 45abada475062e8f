package feed

import playlists.PlaylistData

/**
 * Represents a ViewItem in a playlist.
 *
 * @param playlist The playlist data.
 * @param canPlay Whether the user is able to start playing this playlist.
 */
data class PlaylistItemData(
  val playlist: PlaylistData,
  val canPlay: Boolean = true
) : ViewItem()
