/*
 * Null-object tracker: every callback returns Unit without touching state, and listener is only
 * stored, so no finished playback is reported while this tracker is active.
 */
package app.playback.state

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlayableItem
import app.playback.model.PlaybackEndReason

/**
 * Tracks nothing: used before the first switch and while radio plays.
 */
class NoopPlaybackTracker : PlaybackTrackerInterface {
    override var listener: PlaybackListener? = null

    override fun onMediaInfo(media: PlayableItem) = Unit

    override fun onMediaPlaybackState(mediaPlaybackState: MediaPlaybackState) = Unit

    override fun onFinishPlayback(playbackState: PlaybackStateCompat, finishPlaybackReason: PlaybackEndReason) = Unit
}
