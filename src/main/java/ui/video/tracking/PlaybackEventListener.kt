package ui.video.tracking

import app.playback.core.PlayerListener

/** Follows video playback for tracking; told when the playback is released. */
interface PlaybackEventListener : PlayerListener {
    fun onPlaybackReleased()
}
