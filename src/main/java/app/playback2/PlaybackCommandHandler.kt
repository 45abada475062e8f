/*
 * Turns playback notification commands into player calls and builds the list of actions the
 * notification offers. performAction sends each action either to a direct player call or to a
 * helper that first checks the queue or skip availability. Skips and starts run inside the
 * concurrency helper. The actions getter reads the player state on every access, so each read
 * returns a freshly built list.
 */
package app.playback2

import app.playback.core.PlayerControl
import app.playback.media.PlaybackConcurrencyHelper
import app.playback.media.SkipAvailability
import app.playback.media.isLiveAudio
import app.playback.media.isRadio
import app.playback.notification.NotificationActionsManager
import app.playback.notification.PlaybackAction

/**
 * Handles command sent from the playback notification of the application.
 *
 * @property playbackManager The playback manager.
 * @property concurrencyHelper The concurrency helper.
 * @property allowedActionsManager Manages which actions are allowed to perform.
 */
class PlaybackCommandHandler(
    private val playbackManager: PlayerControl,
    private val concurrencyHelper: PlaybackConcurrencyHelper,
    private val allowedActionsManager: SkipAvailability,
) : NotificationActionsManager {

    private fun seekToNextItem() {
        if (playbackManager.queue.isEmpty()) {
            return
        }
        // This runs before skip availability is read and before the seek, so whenever there is no
        // next item and the count is not 2, the seek happens under repeat mode 2.
        if (!playbackManager.hasNext() && playbackManager.mediaItemCount != 2) {
            playbackManager.setRepeatMode(2)
        }
        // This is read before the seek, so the pause decision reflects whether skipping was
        // allowed from the item being left. The pause runs after the concurrency block returns.
        val pauseAfterSkip = !allowedActionsManager.canSkipNext()
        concurrencyHelper.performWithConcurrency {
            playbackManager.seekToNext()
        }
        if (pauseAfterSkip) {
            playbackManager.pause()
        }
    }

    private fun resumePlayback() {
        // Without playable content the command is dropped, so prepare and play are never reached.
        if (!allowedActionsManager.hasPlayableContent()) {
            return
        }
        concurrencyHelper.performWithConcurrency {
            playbackManager.prepare()
            playbackManager.play()
        }
    }

    private fun seekToPreviousItem() {
        if (playbackManager.queue.isEmpty()) {
            return
        }
        if (!playbackManager.hasPrevious() && playbackManager.mediaItemCount != 2) {
            playbackManager.setRepeatMode(2)
        }
        val pauseAfterSkip = !allowedActionsManager.canSkipPrevious()
        concurrencyHelper.performWithConcurrency {
            playbackManager.seekToPrevious()
        }
        if (pauseAfterSkip) {
            playbackManager.pause()
        }
    }

    private fun isPlaying(): Boolean = playbackManager.isPlaying

    override fun performAction(action: PlaybackAction) = when (action) {
        PlaybackAction.PLAY ->
            resumePlayback()
        PlaybackAction.PAUSE ->
            playbackManager.pause()
        PlaybackAction.SEEK_TO_PREVIOUS ->
            seekToPreviousItem()
        PlaybackAction.SEEK_TO_NEXT ->
            seekToNextItem()
        PlaybackAction.STOP ->
            playbackManager.stop()
    }

    override val actions: List<PlaybackAction> get() {
        val actions = mutableListOf<PlaybackAction>()
        // Radio and live audio get STOP alone. Otherwise the order is previous, then play or
        // pause, then next. For example, playing mid-queue gives [SEEK_TO_PREVIOUS, PAUSE,
        // SEEK_TO_NEXT], and paused on the first of two items gives [PLAY, SEEK_TO_NEXT].
        if (
            playbackManager.playbackParameters.isRadio() ||
            playbackManager.playbackParameters.isLiveAudio()
        ) {
            actions.add(PlaybackAction.STOP)
        } else {
            if (playbackManager.hasPrevious()) {
                actions.add(PlaybackAction.SEEK_TO_PREVIOUS)
            }
            if (isPlaying()) {
                actions.add(PlaybackAction.PAUSE)
            } else {
                actions.add(PlaybackAction.PLAY)
            }
            if (playbackManager.hasNext()) {
                actions.add(PlaybackAction.SEEK_TO_NEXT)
            }
        }
        return actions
    }
}
