/*
 * Feeds player events into the media session handler. Player states and discontinuities become
 * PlaybackStateCompat states, and item or quality changes become metadata updates carrying a
 * mapped audio quality. Two fields hold state: playbackState keeps the last reported compat state
 * to drop repeats, and playWhenReady gates whether READY counts as playing. The handler can pull
 * the current state at any time through the provider attached in init. init must run before events
 * are wanted; release detaches from the player and detector and releases the handler. Nothing is
 * sent while casting or for items that shouldSkipTracking rejects.
 */
package app.playback.analytics

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import app.audio.quality.AudioQuality
import app.audio.quality.AudioQualityDetector
import app.audio.quality.AudioQualityListener
import app.cast.CastController
import app.playback7.ReleaseContainer
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback.media.getBusinessModel
import app.playback.media.isEmpty
import app.playback.media.isLiveAudio
import app.playback.media.isRadio
import app.playback.media.isVideo
import app.playback.media.toPlaybackEvent
import app.playback.model.PlayableItem
import app.playback.state.MediaPlaybackState
import app.scale.Lifecycle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import media.session.MediaSessionHandler
import media.session.PlaybackStateProvider
import java.util.Date

class AudioPlaybackTrackerListener(
    private val playbackManager: PlayerControl,
    private val audioPlaybackTrackingManager: MediaSessionHandler,
    private val castSessionManager: CastController,
    private val audioFormatDetector: AudioQualityDetector
) : PlayerListener, AudioQualityListener, Lifecycle {

    /**
     * Rebuilt on each query from the stored playbackState and the player's current position, so
     * the handler sees the last reported compat state rather than the raw player state.
     */
    private val stateProvider = object : PlaybackStateProvider {
        override fun getPlaybackState(): PlaybackStateCompat = buildPlaybackState(playbackState)
    }

    /**
     * Holds a PlaybackStateCompat constant, not a Player.STATE_* value; it starts at 0, which is
     * PlaybackStateCompat.STATE_NONE.
     */
    private var playbackState = 0
    /**
     * Starts false, so a READY that arrives before any onPlayWhenReadyChanged is not reported as
     * playing.
     */
    private var playWhenReady = false

    override fun init() {
        playbackManager.addListener(this)
        audioFormatDetector.addListener(this)
        // Attached before notifyPlaying, so the provider is already in place by the time the
        // handler is notified.
        audioPlaybackTrackingManager.attach(stateProvider)
        audioPlaybackTrackingManager.notifyPlaying()
    }

    override fun release() {
        playbackManager.removeListener(this)
        audioFormatDetector.removeListener(this)
        audioPlaybackTrackingManager.release()
    }

    /**
     * && binds tighter than ||, so live audio is skipped only when its business model is Free.
     * Empty metadata, video, the "-10" id and any casting session each skip on their own.
     */
    private fun shouldSkipTracking(mediaItem: MediaItem): Boolean {
        return mediaItem.mediaMetadata.isEmpty()
                || mediaItem.mediaId == "-10"
                || mediaItem.mediaMetadata.isVideo()
                || mediaItem.mediaMetadata.isLiveAudio() && mediaItem.mediaMetadata.getBusinessModel() == ReleaseContainer.BusinessModel.Free
                || castSessionManager.isCasting()
    }

    /**
     * Repeated states are dropped here. The new state is stored before the skip check, so a state
     * reached while the item is skipped still counts. For example, PAUSED recorded while casting
     * means a later identical PAUSED is not sent.
     */
    private fun reportState(state: Int) {
        if (state == playbackState) return

        playbackState = state
        val mediaItem = playbackManager.currentMediaItem

        if (shouldSkipTracking(mediaItem)) {
            return
        }

        val metadata = mediaItem.mediaMetadata
        val mediaId = mediaItem.mediaId
        val quality = when (audioFormatDetector.quality) {
            AudioQuality.REGULAR -> PlayableItem.AudioQuality.Lossy
            AudioQuality.HIFI -> PlayableItem.AudioQuality.Lossless
            AudioQuality.MQA -> PlayableItem.AudioQuality.Mqa
            AudioQuality.SONY360 -> PlayableItem.AudioQuality.Sony360
        }
        val currentTrack = metadata.toPlaybackEvent(mediaId, quality)
        // The pushed state wraps the new compat state plus the current position, together with the
        // track event.
        val mediaPlaybackState = MediaPlaybackState(buildPlaybackState(state), currentTrack)

        audioPlaybackTrackingManager.updatePlaybackState(mediaPlaybackState)
    }

    /**
     * Maps the quality passed in rather than rereading the detector, so the update reflects the
     * value that triggered the callback.
     */
    override fun onQualityUpdated(quality: AudioQuality) {
        super.onQualityUpdated(quality)
        val mediaItem = playbackManager.currentMediaItem
        if (shouldSkipTracking(mediaItem)) {
            return
        }

        val metadata = mediaItem.mediaMetadata
        val mediaId = mediaItem.mediaId
        val audioQuality = quality.let {
            when (it) {
                AudioQuality.REGULAR -> PlayableItem.AudioQuality.Lossy
                AudioQuality.HIFI -> PlayableItem.AudioQuality.Lossless
                AudioQuality.MQA -> PlayableItem.AudioQuality.Mqa
                AudioQuality.SONY360 -> PlayableItem.AudioQuality.Sony360
            }
        }
        audioPlaybackTrackingManager.updateMedia(metadata.toPlaybackEvent(mediaId, audioQuality))
    }

    /**
     * Checks and describes the item passed in, not playbackManager.currentMediaItem.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        if (shouldSkipTracking(mediaItem)) {
            return
        }

        val metadata = mediaItem.mediaMetadata
        val mediaId = mediaItem.mediaId
        val quality = audioFormatDetector.quality.let {
            when (it) {
                AudioQuality.REGULAR -> PlayableItem.AudioQuality.Lossy
                AudioQuality.HIFI -> PlayableItem.AudioQuality.Lossless
                AudioQuality.MQA -> PlayableItem.AudioQuality.Mqa
                AudioQuality.SONY360 -> PlayableItem.AudioQuality.Sony360
            }
        }

        audioPlaybackTrackingManager.updateMedia(metadata.toPlaybackEvent(mediaId, quality))
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Any seek reports REWINDING whatever its direction, and an automatic move to the next
        // item reports SKIPPING_TO_QUEUE_ITEM. Other reasons send nothing.
        when (reason) {
            Player.DISCONTINUITY_REASON_SEEK -> reportState(PlaybackStateCompat.STATE_REWINDING)

            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> reportState(PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM)
        }
    }

    override fun onQueueReset(queue: List<MediaItem>) {
        super.onQueueReset(queue)
        // A radio first item notifies paused; an empty queue yields null, fails the == true test
        // and notifies playing.
        if (queue.firstOrNull()?.mediaMetadata?.isRadio() == true) {
            audioPlaybackTrackingManager.notifyPaused()
        } else {
            audioPlaybackTrackingManager.notifyPlaying()
        }
    }

    override fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(shouldPlayWhenReady, reason)
        playWhenReady = shouldPlayWhenReady
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // IDLE and ENDED send nothing. READY sends PLAYING only when playWhenReady is set, and
        // pauses come through onIsPlayingChanged instead. A following onIsPlayingChanged(true)
        // after READY is then dropped as a repeat.
        when (state) {
            Player.STATE_BUFFERING -> reportState(PlaybackStateCompat.STATE_BUFFERING)

            Player.STATE_READY -> {
                if (playWhenReady) {
                    reportState(PlaybackStateCompat.STATE_PLAYING)
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        reportState(if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED)
    }

    /**
     * An empty id gives -1. Any other id must parse as a Long, or toLong throws
     * NumberFormatException. Speed is fixed at 1, and the update time is elapsed-since-boot milliseconds.
     */
    private fun buildPlaybackState(compatState: Int): PlaybackStateCompat {
        val itemId = playbackManager.currentMediaItem.mediaId.run {
            if (isEmpty()) -1L else toLong()
        }
        return PlaybackStateCompat.Builder()
            .setActiveQueueItemId(itemId)
            .setBufferedPosition(playbackManager.currentPosition)
            .setState(
                compatState,
                playbackManager.currentPosition,
                1f,
                SystemClock.elapsedRealtime()
            )
            .build()
    }
}
