package app.automotive

import app.playback.PlaybackLifecycleManager
import automotive2.Callback

class AutomotiveLifecycleListener(
    private val playbackLifecycleManager: PlaybackLifecycleManager,
) : Callback {
    override fun onStart() {
    }

    /**
     * Playback is handed to the lifecycle manager with its saved state restored when the host stops,
     * rather than being stopped.
     */
    override fun onStop() {
        playbackLifecycleManager.start(shouldRestorePlaybackState = true)
    }
}
