/*
 * Row kinds for the playlist list, chosen through ListItem.viewType.
 */
package app.playlist.model

enum class PlaylistViewType {
    PlaylistHeader, PlaylistTrack
}
