/*
 * Asks the rate prompt trigger for a prompt each time playback moves to a new media item that is
 * not a video. Only onMediaItemTransition adds behaviour; every other callback just forwards to
 * the PlayerListener default. The single piece of state, lastMediaId, makes repeated transitions
 * to the same item count once.
 */
package app.playback.media

import app.playback.core.PlayerListener
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import org.json.JSONObject
import rateapp.RatePriority
import rateapp.RatePromptTrigger

class RateAppPlayerListener(
        private val rateAppService: RatePromptTrigger
) : PlayerListener {

	/**
	 * Id of the last media item that fired a trigger; null until then, so the first non-video item
	 * always fires.
	 */
	private var lastMediaId: String? = null

	override fun onEnabledChanged(isEnabled: Boolean) = super.onEnabledChanged(isEnabled)

	override fun onReady() = super.onReady()

	override fun onBufferingChanged(isBuffering: Boolean) = super.onBufferingChanged(isBuffering)

	override fun onFormatChanged(format: Format) = super.onFormatChanged(format)

	override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
		super.onMediaItemTransition(mediaItem, reason)
		// Example: items a, a, b with b a video fire once, for the first a; a later transition
		// back to a is also skipped, since lastMediaId is still a. Video items never update
		// lastMediaId.
		if (mediaItem.mediaId != lastMediaId && !mediaItem.mediaMetadata.isVideo()) {
			lastMediaId = mediaItem.mediaId
			rateAppService.trigger(RatePriority.EVERY100)
		}
	}

	override fun onQueueChanged(previousQueue: List<MediaItem>, newQueue: List<MediaItem>) = super.onQueueChanged(previousQueue, newQueue)

	override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
		super.onPositionDiscontinuity(oldPosition, newPosition, reason)
	}

	override fun onQueueReset(queue: List<MediaItem>) = super.onQueueReset(queue)

	override fun onPlaybackStateChanged(playbackState: Int) = super.onPlaybackStateChanged(playbackState)

	override fun onPlayerStopped() = super.onPlayerStopped()

	override fun onPlayerError(error: PlaybackException?) = super.onPlayerError(error)

	override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = super.onPlayWhenReadyChanged(playWhenReady, reason)

	override fun onCustomDataReceived(data: JSONObject?) = super.onCustomDataReceived(data)

	override fun onIsPlayingChanged(isPlaying: Boolean) = super.onIsPlayingChanged(isPlaying)

	override fun onRepeatModeChanged(repeatMode: Int) = super.onRepeatModeChanged(repeatMode)

	override fun onLiveMediaItemChanged(mediaItem: MediaItem?) = super.onLiveMediaItemChanged(mediaItem)
}
