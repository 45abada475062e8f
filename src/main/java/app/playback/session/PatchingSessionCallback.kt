/*
 * Watches the playback states that pass through the legacy session bridge and writes corrected
 * versions back to it. Call register() to start receiving states and unregister() to stop. Writing
 * a state back makes this callback fire again, so the marker extra is what ends that loop. Error
 * states for which the provider has no info, and non-error states of items the filter rejects, are
 * only logged.
 */
package app.playback.session

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import logging.Logger
import app.playback.core.PlayerControl
import session.LegacySessionBridge

// Logs every playback state of the session and republishes it: error states get the provider's
// error message, states of accepted items get their actions limited. Republished states carry
// a marker extra so they are not patched again.
class PatchingSessionCallback(
    private val manualMediaSessionManager: LegacySessionBridge,
    private val provider: ErrorInfoProvider,
    private val playbackManager: PlayerControl,
    private val metadataHelper: MediaItemFilter
) : MediaControllerCompat.Callback() {
    /**
     * Builds a fresh error state that keeps only the position and speed. Actions, buffered
     * position and other fields are dropped. Nothing is published when the provider returns null.
     */
    private fun applyErrorState(state: PlaybackStateCompat) {
        val err = provider.getErrorInfo() ?: return
        val patched = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_ERROR, state.position, state.playbackSpeed)
            .setErrorMessage(err.first, err.second)
            .setExtras(bundleOf(alreadyPatchedKey to true))
            .build()
        manualMediaSessionManager.setPlaybackState(patched)
    }

    private fun applyPatchedState(state: PlaybackStateCompat) {
        // Copies the incoming state and narrows its action mask to 1. setExtras replaces any
        // extras the state had, so only the marker is left.
        val patched = PlaybackStateCompat.Builder(state)
            .setActions(1)
            .setExtras(bundleOf(alreadyPatchedKey to true))
            .build()
        manualMediaSessionManager.setPlaybackState(patched)
    }

    private fun isErrorState(state: PlaybackStateCompat): Boolean {
        return state.state == PlaybackStateCompat.STATE_ERROR
    }

    private fun isCurrentItemSupported(): Boolean {
        return metadataHelper.accept(playbackManager.currentMediaItem)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        super.onPlaybackStateChanged(state)
        state ?: return

        // The appended ", " makes the log read, for example, "State: playing, active id: 3,
        // position: ...".
        val stateName = when (state.state) {
            PlaybackStateCompat.STATE_NONE -> "none"
            PlaybackStateCompat.STATE_STOPPED -> "stopped"
            PlaybackStateCompat.STATE_PAUSED -> "paused"
            PlaybackStateCompat.STATE_PLAYING -> "playing"
            PlaybackStateCompat.STATE_BUFFERING -> "buffering"
            PlaybackStateCompat.STATE_CONNECTING -> "connecting"
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> "skipping to previous"
            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> "skipping to next"
            PlaybackStateCompat.STATE_ERROR -> "error"
            PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> "skipping to queue item"
            else -> "unknown"
        } + ", "
        Logger.Log2.log(
            "State: $stateName" +
                "active id: ${state.activeQueueItemId}, " +
                "position: ${state.position}, buffered: ${state.bufferedPosition}, " +
                "last update time: ${state.lastPositionUpdateTime}, " +
                "actions: ${state.actions}"
        )
        // Without this check, each republished state would be patched and set again without end.
        if (state.extras?.containsKey(alreadyPatchedKey) == true) {
            return
        }
        // Error comes first: an error state on an accepted item gets the error patch, not the
        // action limit.
        if (isErrorState(state)) {
            applyErrorState(state)
        } else if (isCurrentItemSupported()) {
            applyPatchedState(state)
        }
    }

    /**
     * Pair with unregister() on the same bridge so the callback stops receiving states.
     */
    fun register() {
        manualMediaSessionManager.registerCallback(this)
    }

    fun unregister() {
        manualMediaSessionManager.unregisterCallback(this)
    }

    companion object {
        private const val alreadyPatchedKey = "ALREADY_PATCHED"
    }
}
