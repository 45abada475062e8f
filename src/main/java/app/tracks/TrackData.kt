/*
 * Holds what one track row displays, plus its edit mode, playback state, download status and
 * progress. Because it is a data class, its generated equality lets the diff callback treat a
 * change to any field as a content change.
 */
package app.tracks

import app.catalog2.Track
import app.core.LoadStatus
import app.playlist.model.ListItem
import trackstate.TrackState

/**
 * Data model for a single track item.
 */
data class TrackData(
    val id: String,
    val releaseId: String,
    val title: String,
    val artistName: String,
    val subtitle: String,
    val imageUrl: String,
    val duration: String,
    val track: Track,
    val editState: EditState = EditState.Default,
    val trackState: TrackState = TrackState.None,
    val trackInfo: LoadStatus? = null,
    val downloadProgress: Int = 0,
    val hasOptionsMenu: Boolean = true
) : ListItem {

    enum class EditState {
        Default, Edit
    }
}
