/*
 * Gathers the mini player's track list, current position, cover, and playback flags into a single
 * value-compared snapshot.
 */
package app.player.mini

import android.net.Uri
import app.player.mini.MiniPlayerTrackAdapter.TrackData

data class MiniPlayerData(
    val trackData: List<TrackData>,
    val currentIndex: Int,
    val currentCoverUrl: Uri?,
    val isPlaying: Boolean,
    val isLoading: Boolean,
    val hasNext: Boolean,
    val isHiFi: Boolean,
    val isRadio: Boolean
)
