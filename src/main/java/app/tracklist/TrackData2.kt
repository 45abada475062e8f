/*
 * Immutable row model for one track, with its state and media container; the data class gives
 * value equality across all fields.
 */
package app.tracklist

import app.playback7.ReleaseContainer
import trackstate.TrackState

data class TrackData2(
    val id: String,
    val releaseId: String,
    val coverUrl: String,
    val title: String,
    val subtitle: String,
    val durationMs: Long,
    val state: TrackState,
    val index: Int,
    val media: ReleaseContainer
)
