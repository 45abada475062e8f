/*
 * Maps header data to PlaylistHeader, and any other ListItem to PlaylistTrack.
 */
package app.playlist.model

fun ListItem.viewType() : PlaylistViewType {
    return when(this) {
        is PlaylistHeaderData -> PlaylistViewType.PlaylistHeader
        else -> PlaylistViewType.PlaylistTrack
    }
}
