/*
 * Immutable snapshot of shuffle flag, repeat mode and TrackData2 tracks.
 */
package app.tracklist2

import app.tracklist.TrackData2

data class TrackListData(
    val isShuffleEnabled: Boolean,
    val repeatMode: Int,
    val tracks: List<TrackData2>
)
