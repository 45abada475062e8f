package app.playback.state

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlayableItem
import app.playback.model.PlaybackEndReason

/**
 * The playback tracker that the player reports to; it switches between local and cast tracking
 * and tells its listener when a playback finishes.
 */
interface SwitchingTrackerInterface {
    var listener: PlaybackListener?

    fun onMediaInfo(media: PlayableItem)

    fun onMediaPlaybackState(mediaPlaybackState: MediaPlaybackState)

    fun onChromecastDisabled()

    fun onRadioStarted(playbackState: PlaybackStateCompat?)

    fun onFinishPlayback(playbackState: PlaybackStateCompat, finishPlaybackReason: PlaybackEndReason)

    fun onChromecastEnabled(playbackState: PlaybackStateCompat?)

    fun onContainerChange(playbackState: PlaybackStateCompat?)
}
