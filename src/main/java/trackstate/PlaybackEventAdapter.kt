/*
 * Turns three player callbacks into one onPlaybackChanged hook that subclasses implement: media
 * item transition, playback state change and play-when-ready change. Each of these calls the
 * interface default first and then the hook. They are final, so a subclass cannot override them
 * and skip the hook. Every other override only forwards to the PlayerListener default and stays
 * open for subclasses.
 */
package trackstate

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import app.playback.core.PlayerListener
import org.json.JSONObject

abstract class PlaybackEventAdapter : PlayerListener {
    /**
     * Open pass-through overrides like this one can be replaced freely without changing when
     * onPlaybackChanged runs.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        super.onEnabledChanged(enabled)
    }

    override fun onReady() {
        super.onReady()
    }

    override fun onBufferingChanged(isBuffering: Boolean) {
        super.onBufferingChanged(isBuffering)
    }

    override fun onFormatChanged(format: Format) {
        super.onFormatChanged(format)
    }

    /**
     * Final, so every item transition reaches onPlaybackChanged.
     */
    final override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        onPlaybackChanged()
    }

    override fun onQueueChanged(
        oldQueue: List<MediaItem>,
        newQueue: List<MediaItem>
    ) {
        super.onQueueChanged(oldQueue, newQueue)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }

    override fun onQueueReset(newQueue: List<MediaItem>) {
        super.onQueueReset(newQueue)
    }

    final override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        onPlaybackChanged()
    }

    override fun onPlayerStopped() {
        super.onPlayerStopped()
    }

    /**
     * Runs after the default handler of any of the three final callbacks, so one player update
     * that raises several of them calls it several times.
     */
    abstract fun onPlaybackChanged()
    override fun onPlayerError(playerException: PlaybackException?) {
        super.onPlayerError(playerException)
    }

    final override fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(shouldPlayWhenReady, reason)
        onPlaybackChanged()
    }

    override fun onCustomDataReceived(customData: JSONObject?) {
        super.onCustomDataReceived(customData)
    }

    override fun onIsPlayingChanged(playing: Boolean) {
        super.onIsPlayingChanged(playing)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onLiveMediaItemChanged(mediaItem: MediaItem?) {
        super.onLiveMediaItemChanged(mediaItem)
    }
}
