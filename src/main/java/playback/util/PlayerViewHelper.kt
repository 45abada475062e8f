/*
 * Connects PlayerControlView instances to the wrapped PlayerControl and registers itself as a
 * listener while a view is attached. When playbackState is -1 at attach time, the view is kept in
 * a set of weak references. It is handed over on the next media item transition that happens while
 * playbackState is no longer -1.
 */
package playback.util

import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import timber.log.Timber
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.PlayerControlView
import java.lang.ref.WeakReference
import org.json.JSONObject

// Help simplify attaching/detaching from the player

class PlayerViewHelper(
    private val playbackManager: PlayerControl,
) : PlayerListener {
    /**
     * Weak references let queued views be garbage collected, and collected entries are dropped
     * when the set is drained.
     */
    private val pendingViews: MutableSet<WeakReference<PlayerControlView>> = mutableSetOf()

    /**
     * This and the following overrides only forward to the PlayerListener defaults.
     * onMediaItemTransition is the only one that adds behaviour.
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

    override fun onMediaItemTransition(
        mediaItem: MediaItem,
        reason: Int,
    ) {
        super.onMediaItemTransition(mediaItem, reason)
        // A view queued while playbackState was -1 is handed over only once an item transition
        // arrives with a different state.
        if (playbackManager.playbackState != -1) {
            attachPendingViews()
        }
    }

    override fun onQueueChanged(
        previous: List<MediaItem>,
        current: List<MediaItem>,
    ) {
        super.onQueueChanged(previous, current)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }

    override fun onQueueReset(items: List<MediaItem>) {
        super.onQueueReset(items)
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
    }

    override fun onPlayerStopped() {
        super.onPlayerStopped()
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onCustomDataReceived(data: JSONObject?) {
        super.onCustomDataReceived(data)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }

    override fun onLiveMediaItemChanged(mediaItem: MediaItem?) {
        super.onLiveMediaItemChanged(mediaItem)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    fun attachView(playerView: PlayerControlView) {
        // The listener is registered before the state check, so a queued view can still be drained
        // by a later transition callback.
        playbackManager.addListener(this)
        if (playbackManager.playbackState == -1) {
            Timber.w(IllegalStateException("No active media items"), "No active media items")
            pendingViews.add(WeakReference(playerView))
            return
        }
        playbackManager.detachControlView(playerView)
    }

    fun detachView(playerView: PlayerControlView) {
        // Once the listener is removed, views still in the queue are no longer drained by later
        // transitions.
        playbackManager.removeListener(this)
        playbackManager.attachControlView(playerView)
    }

    private fun attachPendingViews() {
        if (pendingViews.isEmpty()) {
            return
        }
        Timber.d("Attaching pending views")
        // Each live view goes through the same call as an immediate attach. The set is then
        // cleared so no view is handed over twice.
        pendingViews.mapNotNull { it.get() }.forEach {
            playbackManager.detachControlView(it)
        }
        pendingViews.clear()
    }
}
