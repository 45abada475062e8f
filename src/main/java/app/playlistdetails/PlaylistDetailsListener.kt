/*
 * Callbacks for the header buttons, added to the track click callbacks.
 */
package app.playlistdetails

import app.tracks.TrackClickListener

interface PlaylistDetailsListener : TrackClickListener {
  fun onMoreClick()
  fun onDownloadClick()
  fun onShareClick()
}
