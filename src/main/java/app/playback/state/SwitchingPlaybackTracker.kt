/*
 * Picks which tracker receives player events based on CastState, starting with a no-op tracker
 * until the first switch. Each switch updates CastState, optionally finishes the old tracker with
 * the given state and reason, then builds a fresh tracker that inherits the listener. Plain event
 * calls are forwarded to whichever tracker is current.
 */
package app.playback.state

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlayableItem
import app.playback.model.PlaybackEndReason
import app.playback.tracking.TrackingService
import core.TextProvider
import net.bravatec.playbacktracker.db.PlaybackDatabase

class SwitchingPlaybackTracker(
        private val playbackDb: PlaybackDatabase,
        private val trackingService: TrackingService,
        private val userIdProvider: TextProvider,
        private val tenant: String,
        private val uploadIntervalMinutes: Int) : SwitchingTrackerInterface {

    override var listener: PlaybackListener? = null
        set(value) {
            field = value
            tracker.listener = value
        }

    /**
     * Replaced as a whole on each switch; the discarded tracker gets no further calls.
     */
    private var tracker: PlaybackTrackerInterface = NoopPlaybackTracker()

    private val castState = CastState()

    /**
     * isLocal is tested before isCast. Each local tracker built here starts its own uploader at
     * once, because setting its listener creates its inner tracker.
     */
    private fun createTracker(): PlaybackTrackerInterface = when {
        castState.isLocal() -> LocalPlaybackTracker(
                playbackDb, trackingService, userIdProvider, tenant, uploadIntervalMinutes).apply {
            listener = this@SwitchingPlaybackTracker.listener
        }
        castState.isCast() -> CastPlaybackTracker(
                userIdProvider).apply {
            listener = this@SwitchingPlaybackTracker.listener
        }
        else -> NoopPlaybackTracker()
    }

    /**
     * A null playbackState skips finishing, so the old tracker is dropped without reporting; the
     * lock covers finishing and replacing together.
     */
    private fun switchTracker(playbackState: PlaybackStateCompat?, finishPlaybackReason: PlaybackEndReason) {
        synchronized(this@SwitchingPlaybackTracker) {
            playbackState?.apply {
                tracker.onFinishPlayback(this, finishPlaybackReason)
            }
            tracker = createTracker()
        }
    }

    override fun onMediaInfo(media: PlayableItem) {
        tracker.onMediaInfo(media)
    }

    override fun onMediaPlaybackState(mediaPlaybackState: MediaPlaybackState) {
        tracker.onMediaPlaybackState(mediaPlaybackState)
    }

    /**
     * Passes no state, so the outgoing tracker is not told its playback ended.
     */
    override fun onChromecastDisabled() {
        castState.setChromecastDisabled(true)
        switchTracker(null, PlaybackEndReason.ChromecastDisabled)
    }

    override fun onRadioStarted(playbackState: PlaybackStateCompat?) {
        castState.onRadioStarted()
        switchTracker(playbackState, PlaybackEndReason.Radio)
    }

    override fun onFinishPlayback(playbackState: PlaybackStateCompat, finishPlaybackReason: PlaybackEndReason) {
        tracker.onFinishPlayback(playbackState, finishPlaybackReason)
    }

    override fun onChromecastEnabled(playbackState: PlaybackStateCompat?) {
        castState.setChromecastDisabled(false)
        switchTracker(playbackState, PlaybackEndReason.ChromecastEnabled)
    }

    override fun onContainerChange(playbackState: PlaybackStateCompat?) {
        castState.onContainerChanged()
        switchTracker(playbackState, PlaybackEndReason.ContainerChange)
    }
}
