/*
 * Forwards media-session events to a SwitchingTrackerInterface, and connects that tracker to
 * analytics and cast events only between attach and release. attach stores the state source, sets
 * the tracker's listener and registers the cast listener. release undoes all three, so calls must
 * pair up to avoid leaving a registration behind.
 */
package media.session

import android.support.v4.media.session.PlaybackStateCompat
import app.cast.CastController
import app.cast.CastSessionListener
import app.playback.model.PlayableItem
import app.playback.state.MediaPlaybackState
import app.playback.state.SwitchingTrackerInterface
import app.playback8.PlaybackListener

class MediaSessionController(
    private val audioPlaybackTracker: SwitchingTrackerInterface,
    private val playbackAnalyticsTracker: PlaybackListener,
    private val castSessionManager: CastController,
) : MediaSessionHandler {

    /**
     * Null before attach and after release. currentState() then yields null, and callers pass that
     * null on to the tracker.
     */
    private var stateProvider: PlaybackStateProvider? = null

    /**
     * Kept in a field so that removeListener receives the same object that addListener registered.
     */
    private val castListener = object : CastSessionListener {
        override fun onCastSessionReady() {
            audioPlaybackTracker.onChromecastEnabled(currentState())
        }

        override fun onCastSessionStarting() = Unit

        override fun onNetworkReconnected() = audioPlaybackTracker.onChromecastDisabled()
    }

    override fun updateMedia(media: PlayableItem) {
        audioPlaybackTracker.onMediaInfo(media)
    }

    override fun updatePlaybackState(mediaPlaybackState: MediaPlaybackState) {
        audioPlaybackTracker.onMediaPlaybackState(mediaPlaybackState)
    }

    override fun notifyPlaying() {
        audioPlaybackTracker.onContainerChange(currentState())
    }

    override fun notifyPaused() {
        audioPlaybackTracker.onRadioStarted(currentState())
    }

    override fun attach(playbackStateProvider: PlaybackStateProvider) {
        stateProvider = playbackStateProvider
        audioPlaybackTracker.listener = playbackAnalyticsTracker
        castSessionManager.addListener(castListener)
    }

    override fun release() {
        stateProvider = null
        audioPlaybackTracker.listener = null
        castSessionManager.removeListener(castListener)
    }

    private fun currentState(): PlaybackStateCompat? = stateProvider?.getPlaybackState()
}
