/*
 * Holds one track's id, position, title, duration in milliseconds, state and shareable playlist
 * entry.
 */
package app.detail.model

import app.content.PlaylistItem2
import trackstate.TrackState

data class TrackData(val id: String, val index: Int, val title: String, val durationMs: Long, val trackState: TrackState, val shareable: PlaylistItem2) : ReleaseDetailsItem()
