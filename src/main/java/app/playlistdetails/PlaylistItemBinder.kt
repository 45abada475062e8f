/*
 * Lets the adapter bind any kind of row through one call.
 */
package app.playlistdetails

import app.playlist.model.ListItem

internal interface PlaylistItemBinder {
  fun bind(data: ListItem)
}
