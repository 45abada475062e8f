/*
 * Acts as a single Player.Listener that fans player callbacks out to a set of PlayerListener
 * objects. It also exposes extra plain methods for custom data, live items, queue and session
 * changes, which fire only when other code calls them. While a Cast session is connected, the
 * playback state is rewritten before dispatch. No other callback is altered. Listeners are held in
 * a copy-on-write set, so each dispatch iterates a snapshot, and a listener may add or remove
 * listeners during a callback without an error.
 */
package app.playback.core2

import cast.client.CastPlayer
import app.playback.core.PlayerListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class CompositePlaybackListener(
    private val castPlayerClient: CastPlayer,
) : Player.Listener {
    /**
     * Adding a listener that is already present returns false and does not register it twice.
     */
    private val listeners: MutableSet<PlayerListener> = CopyOnWriteArraySet()

    // Adjusts the reported playback state while a Cast session is connected
    private fun mapPlaybackState(original: Int): Int {
        // Only apply mapping when connected to Cast
        if (!castPlayerClient.isConnected) return original

        // Branch order matters: a connected, ended session reports STATE_ENDED even when the
        // original state is STATE_READY.
        return when {
            castPlayerClient.isSessionEnded -> Player.STATE_ENDED

            // An idle state is reported as buffering for these Cast media status codes
            castPlayerClient.mediaStatus?.playerState == 5 ||
                    castPlayerClient.mediaStatus?.idleReason == 3 -> {
                // For example, an original STATE_IDLE with playerState 5 becomes STATE_BUFFERING,
                // while an original STATE_READY passes through unchanged.
                if (original == Player.STATE_IDLE && castPlayerClient.isConnected) {
                    Player.STATE_BUFFERING
                } else {
                    original
                }
            }

            // Keep other states unchanged
            else -> original
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Only this callback goes through mapPlaybackState; the other forwarded callbacks pass
        // their values through as received.
        val state = mapPlaybackState(playbackState)

        for (listener in listeners) {
            listener.onPlaybackStateChanged(state)
        }
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        for (listener in listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, reason)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        for (listener in listeners) {
            listener.onIsPlayingChanged(isPlaying)
        }
    }

    fun addListener(listener: PlayerListener): Boolean = listeners.add(listener)

    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)

        // Forward the first format of the first track group
        val group = tracks.groups.firstOrNull()
        // Nothing is sent when there are no groups or the first group is empty; later formats and
        // groups are never forwarded.
        if (group != null && group.length > 0) {
            val format = group.getTrackFormat(0)
            for (listener in listeners) {
                listener.onFormatChanged(format)
            }
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
        for (listener in listeners) {
            listener.onRepeatModeChanged(repeatMode)
        }
    }

    fun onCustomData(customData: JSONObject?) {
        for (listener in listeners) {
            listener.onCustomDataReceived(customData)
        }
    }

    /**
     * A null item is passed on to listeners as is.
     */
    fun onLiveItemChanged(liveMediaItem: MediaItem?) {
        for (listener in listeners) {
            listener.onLiveMediaItemChanged(liveMediaItem)
        }
    }

    fun onMediaItemChanged(
        mediaItem: MediaItem,
        reason: Int,
    ) {
        for (listener in listeners) {
            listener.onMediaItemTransition(mediaItem, reason)
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        for (listener in listeners) {
            listener.onPlayerError(error)
        }
    }

    fun onBufferingStarted() {
        for (listener in listeners) {
            // Each listener receives this call as onReady.
            listener.onReady()
        }
    }

    // Queue management
    fun onQueueChanged(
        oldQueue: List<MediaItem>,
        newQueue: List<MediaItem>,
    ) = listeners.forEach { it.onQueueChanged(oldQueue, newQueue) }

    fun onQueueUpdated(queue: List<MediaItem>) {
        // The updated queue is delivered to listeners through onQueueReset.
        listeners.forEach { it.onQueueReset(queue) }
    }

    /**
     * A session end reaches listeners as onPlayerStopped.
     */
    fun onSessionEnded() = listeners.forEach { it.onPlayerStopped() }

    /**
     * Returns false when the listener was not registered.
     */
    fun removeListener(listener: PlayerListener): Boolean = listeners.remove(listener)

    fun notifyPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        for (listener in listeners) {
            listener.onPositionDiscontinuity(oldPosition, newPosition, reason)
        }
    }

    fun onEnabledChanged(isEnabled: Boolean) {
        for (listener in listeners) {
            listener.onEnabledChanged(isEnabled)
        }
    }
}
