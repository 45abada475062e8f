/*
 * Playlist header entry, which viewType maps to PlaylistHeader.
 */
package app.playlist.model

data class PlaylistHeaderData(
    val name: String,
    val duration: String,
    val tracksCount: Int,
    val imagesUrls: List<String>,
    val isShared: Boolean
) : ListItem
