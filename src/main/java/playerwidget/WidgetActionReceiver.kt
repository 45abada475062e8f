/*
 * Turns widget button broadcasts into player commands. onReceive maps each action string to a
 * handler, and intentFilter lists the same five actions used when the updater registers this
 * receiver. Seeks and play run inside concurrencyHelper.performWithConcurrency, while pause and
 * stop go straight to the player.
 */
package playerwidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.playback.core.PlayerControl
import app.playback.media.PlaybackConcurrencyHelper
import app.playback.media.SkipAvailability
import timber.log.Timber

class WidgetActionReceiver(
    private val playbackManager: PlayerControl,
    private val concurrencyHelper: PlaybackConcurrencyHelper,
    private val allowedActionsManager: SkipAvailability,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action is ignored.
        intent?.action?.let { dispatchAction(it) }
    }

    private fun dispatchAction(action: String) {
        when (action) {
            "net.bravatec.player_widget.prev" -> handlePrevious()
            "net.bravatec.player_widget.pause" -> playbackManager.pause()
            "net.bravatec.player_widget.play" -> handlePlay()
            "net.bravatec.player_widget.next" -> handleNext()
            "net.bravatec.player_widget.stop" -> handleStop()
            else -> Timber.w(IllegalArgumentException(), "Unexpected widget action $action")
        }
    }

    private fun handlePrevious() {
        allowedActionsManager.apply {
            // Availability is read before the seek, so the decision reflects the position before
            // skipping. If no previous item is available, the seek is still issued and playback is
            // then paused.
            val canSkip = canSkipPrevious()
            concurrencyHelper.performWithConcurrency { playbackManager.seekToPrevious() }
            if (!canSkip) {
                playbackManager.pause()
            }
        }
    }

    private fun handlePlay() {
        // Without playable content, the tap does nothing. Otherwise prepare runs before play,
        // inside one block.
        if (allowedActionsManager.hasPlayableContent()) {
            concurrencyHelper.performWithConcurrency {
                playbackManager.prepare()
                playbackManager.play()
            }
        }
    }

    private fun handleNext() {
        allowedActionsManager.apply {
            // The rule matches handlePrevious: read before seeking, then pause if no next item
            // could be skipped to.
            val canSkip = canSkipNext()
            concurrencyHelper.performWithConcurrency { playbackManager.seekToNext() }
            if (!canSkip) {
                playbackManager.pause()
            }
        }
    }

    private fun handleStop() {
        with(playbackManager) {
            // Pauses first, then stops.
            pause()
            stop()
        }
    }

    companion object {
        /**
         * Returns the single IntentFilter built once in the companion object.
         */
        val intentFilter
            get() = ACTION_FILTER

        private val ACTION_FILTER = IntentFilter().apply {
            addAction("net.bravatec.player_widget.pause")
            addAction("net.bravatec.player_widget.play")
            addAction("net.bravatec.player_widget.stop")
            addAction("net.bravatec.player_widget.prev")
            addAction("net.bravatec.player_widget.next")
        }
    }
}
