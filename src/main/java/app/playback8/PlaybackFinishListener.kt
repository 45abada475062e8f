/*
 * Receives finished-playback callbacks and takes no action on them, because onPlaybackFinished has
 * an empty body.
 */
package app.playback8

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlayableItem
import app.playback.model.PlaybackEndReason

class PlaybackFinishListener : PlaybackListener {

    override fun onPlaybackFinished(
        playbackState: PlaybackStateCompat,
        playedDuration: Double,
        media: PlayableItem,
        finishPlaybackReason: PlaybackEndReason
    ) {
    }
}
