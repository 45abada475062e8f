package app.player.mini

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.playback.contract.Controller
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback.state2.PlaybackStateManager
import com.google.android.exoplayer2.MediaItem
import java.lang.ref.WeakReference
import net.bravatec.livephish.R

/**
 * Keeps the main screen's mini player in step with the queue: shown while the queue holds items,
 * hidden when it is empty. On start it restores the last saved queue when nothing plays.
 */
class PlaybackController(
    private val playbackStateManager: PlaybackStateManager,
    private val playbackManager: PlayerControl,
    private val activityReference: WeakReference<AppCompatActivity>,
) : Controller, PlayerListener {

    private var listening = false

    /**
     * Called when the screen starts: restores the saved queue if the player is idle, then shows or
     * hides the mini player. [onRefreshed] runs once the visibility was updated.
     */
    fun refresh(onRefreshed: (() -> Unit)?) {
        val activity = activityReference.get() ?: return
        if (playbackStateManager.isRestorable()) {
            playbackStateManager.restorePlaybackStateAsync(activity)
        }
        startListening()
        updateVisibility()
        onRefreshed?.invoke()
    }

    override fun onResume() {
        startListening()
        updateVisibility()
    }

    override fun onPause() {
        if (listening) {
            playbackManager.removeListener(this)
            listening = false
        }
    }

    override fun onQueueChanged(oldQueue: List<MediaItem>, newQueue: List<MediaItem>) {
        updateVisibility()
    }

    override fun onQueueReset(queue: List<MediaItem>) {
        updateVisibility()
    }

    private fun startListening() {
        if (!listening) {
            playbackManager.addListener(this)
            listening = true
        }
    }

    private fun updateVisibility() {
        val activity = activityReference.get() ?: return
        val container = activity.findViewById<View>(R.id.mini_player_container) ?: return
        container.visibility = if (playbackManager.queue.isEmpty()) View.GONE else View.VISIBLE
    }
}
