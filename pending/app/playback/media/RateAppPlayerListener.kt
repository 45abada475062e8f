package app.playback.media

import app.playback.core.PlayerListener
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.f1_2
import com.google.android.exoplayer2.o0_2
import com.google.android.exoplayer2.s0_2
import org.json.JSONObject
import rateapp.RatePriority
import rateapp.RatePromptTrigger

/**
 * Asks for the rate-app prompt once per new non-video item reaching playback. Every other callback
 * only passes through to the PlayerListener defaults.
 */
class RateAppPlayerListener(
        private val rateAppService: RatePromptTrigger
) : PlayerListener {

	/**
	 * Null until the first counted transition, so the first non-video item always triggers. It is
	 * updated only for non-video items, so a video in between doesn't reset it.
	 */
	private var lastMediaId: String? = null

	override fun onEnabledChanged(isEnabled: Boolean) = super.onEnabledChanged(isEnabled)

	override fun onReady() = super.onReady()

	override fun onBufferingChanged(isBuffering: Boolean) = super.onBufferingChanged(isBuffering)

	override fun onFormatChanged(format: o0_2) = super.onFormatChanged(format)

	override fun onMediaItemTransition(mediaItem: s0_2, reason: Int) {
		super.onMediaItemTransition(mediaItem, reason)
		// A transition reporting the same d as the last counted item doesn't trigger again, so
		// replaying one item counts only once.
		if (mediaItem.d != lastMediaId && !isVideo(mediaItem.h)) {
			lastMediaId = mediaItem.d
			rateAppService.trigger(RatePriority.EVERY100)
		}
	}

	override fun onQueueChanged(previousQueue: List<s0_2>, newQueue: List<s0_2>) = super.onQueueChanged(previousQueue, newQueue)

	override fun onPositionDiscontinuity(oldPosition: f1_2.l_2, newPosition: f1_2.l_2, reason: Int) {
		super.onPositionDiscontinuity(oldPosition, newPosition, reason)
	}

	override fun onQueueReset(queue: List<s0_2>) = super.onQueueReset(queue)

	override fun onPlaybackStateChanged(playbackState: Int) = super.onPlaybackStateChanged(playbackState)

	override fun onPlayerStopped() = super.onPlayerStopped()

	override fun onPlayerError(error: PlaybackException?) = super.onPlayerError(error)

	override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = super.onPlayWhenReadyChanged(playWhenReady, reason)

	override fun onCustomDataReceived(data: JSONObject?) = super.onCustomDataReceived(data)

	override fun onIsPlayingChanged(isPlaying: Boolean) = super.onIsPlayingChanged(isPlaying)

	override fun onRepeatModeChanged(repeatMode: Int) = super.onRepeatModeChanged(repeatMode)

	override fun onLiveMediaItemChanged(mediaItem: s0_2?) = super.onLiveMediaItemChanged(mediaItem)
}
