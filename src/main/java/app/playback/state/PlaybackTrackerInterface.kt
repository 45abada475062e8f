package app.playback.state

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlayableItem
import app.playback.model.PlaybackEndReason

/**
 * One way of tracking playback (on this device, on a cast device, or not at all) that
 * SwitchingPlaybackTracker forwards to.
 */
interface PlaybackTrackerInterface {
    var listener: PlaybackListener?

    fun onMediaInfo(media: PlayableItem)

    fun onMediaPlaybackState(mediaPlaybackState: MediaPlaybackState)

    fun onFinishPlayback(playbackState: PlaybackStateCompat, finishPlaybackReason: PlaybackEndReason)
}
