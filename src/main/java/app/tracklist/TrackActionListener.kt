/*
 * Receives row taps and menu taps, with the anchor view, for a track.
 */
package app.tracklist

import android.view.View

interface TrackActionListener {
    fun onTrackClick(data: TrackData2)

    fun onMenuClick(anchor: View, data: TrackData2)
}
