package app.playback.state

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlayableItem
import app.playback.model.PlaybackEndReason

/**
 * Told by a playback tracker when a media's playback finishes, with the seconds played.
 */
interface PlaybackListener {
    fun onPlaybackFinished(
        playbackState: PlaybackStateCompat,
        playedDuration: Double,
        media: PlayableItem,
        finishPlaybackReason: PlaybackEndReason
    )
}
