/*
 * Handles cast sessions by forwarding every call to one PlaybackTracker built with no database, so
 * playbacks and ranges are tracked and reported to the listener but never stored.
 */
package app.playback.state

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlayableItem
import app.playback.model.PlaybackEndReason
import core.TextProvider

class CastPlaybackTracker(private val userIdProvider: TextProvider) : PlaybackTrackerInterface {
    override var listener: PlaybackListener? = null
        set(value) {
            field = value
            tracker.listener = value
        }

    /**
     * Created on first use; assigning listener forces that creation, because the setter passes the
     * value on.
     */
    private val tracker: PlaybackTracker by lazy { PlaybackTracker(userIdProvider, null) }

    override fun onMediaInfo(media: PlayableItem) {
        tracker.onMediaInfo(media)
    }

    override fun onMediaPlaybackState(mediaPlaybackState: MediaPlaybackState) {
        tracker.onMediaPlaybackState(mediaPlaybackState)
    }

    override fun onFinishPlayback(playbackState: PlaybackStateCompat, finishPlaybackReason: PlaybackEndReason) {
        tracker.onFinishPlayback(playbackState, finishPlaybackReason)
    }
}
