/*
 * Ties a caller-supplied action to concurrency callbacks registered on the shared wrapper.
 * performWithConcurrency wraps the action in an inner PerformCallback, registers it and returns
 * it, and that same object must later be passed to removeCallback to unregister it. The inner
 * class reads the outer player control and quality detector, so each callback sees the player's
 * state at the moment it fires.
 */
package app.playback.media

import app.DalteNixWrapper
import app.analytics.AnalyticsFacade
import app.analytics.logAudioStart
import app.audio.quality.AudioQuality
import app.audio.quality.AudioQualityDetector
import app.playback4.ConcurrencyCallback
import app.playback.core.PlayerControl
import app.playback.model.PlayableItem

/**
 * Registers concurrency callbacks that report the current track and halt playback
 * when concurrent playback is detected.
 */
class PlaybackConcurrencyHelper(
    private val dalteNixWrapper: DalteNixWrapper,
    private val analyticsService: AnalyticsFacade,
    private val playbackManager: PlayerControl,
    private val audioFormatDetector: AudioQualityDetector
) {

    fun performWithConcurrency(action: () -> Unit): ConcurrencyCallback {
        val callback = PerformCallback(action)
        dalteNixWrapper.addCallback(callback)
        return callback
    }

    fun removeCallback(callback: ConcurrencyCallback) {
        dalteNixWrapper.removeCallback(callback)
    }

    inner class PerformCallback(private val action: () -> Unit) : ConcurrencyCallback {

        override fun isConcurrencyBlocked(): Boolean = playbackManager.isMuted

        override fun onDalteNix() {
            val playbackParameters = playbackManager.playbackParameters
            val mediaId = playbackManager.currentMediaItem.mediaId
            // The when is exhaustive over the four detector qualities and maps them to the item
            // model's enum, so adding an AudioQuality constant stops compilation here until it is
            // mapped.
            val quality = when (audioFormatDetector.quality) {
                AudioQuality.HIFI -> PlayableItem.AudioQuality.Lossless
                AudioQuality.MQA -> PlayableItem.AudioQuality.Mqa
                AudioQuality.REGULAR -> PlayableItem.AudioQuality.Lossy
                AudioQuality.SONY360 -> PlayableItem.AudioQuality.Sony360
            }
            val trackInfo = playbackParameters.toPlaybackEvent(mediaId, quality)
            // Logging runs before playback is halted, so the event reflects the item that is still
            // current.
            logAudioStart(analyticsService, trackInfo)

            // Radio items are stopped; anything else is only paused.
            playbackManager.currentMediaItem.mediaMetadata.isRadio().let {
                if (it) {
                    playbackManager.stop()
                } else if (!it) {
                    playbackManager.pause()
                }
            }
        }

        override fun onSessionEnded() {
            // The stored action runs only when the session-ended callback fires, not at
            // registration.
            action()
        }
    }
}
