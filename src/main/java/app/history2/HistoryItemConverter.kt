/*
 * Maps a player media item and a user id to a stored history track.
 */
package app.history2

import app.history.HistoryTrack
import com.google.android.exoplayer2.MediaItem

internal interface HistoryItemConverter {
    fun convert(mediaItem: MediaItem, userId: String): HistoryTrack
}
