/*
 * Starts and stops every playback component as a group. The started flag turns repeated start or
 * stop calls into no-ops, and start must come before stop for stop to do anything. On start, each
 * component is initialized in a fixed order. Restoring state is optional and runs as a launched
 * coroutine. Stop pauses, stops and releases the player, then releases the other components.
 */
package app.playback

import app.DalteNixWrapper
import app.playback.analytics.AudioPerformanceMonitor
import app.playback.analytics.AudioPlaybackTrackerListener
import app.playback.core.PlayerControl
import app.playback.state2.PlaybackStateManager
import app.playback.state2.RetryStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import playback.radio.RadioManager
import playerwidget.PlaybackWidgetUpdater

class PlaybackLifecycleManager(
    private val playbackManager: PlayerControl,
    private val playbackStateManager: PlaybackStateManager,
    private val dalteNixWrapper: DalteNixWrapper,
    private val audioPlaybackTrackerListener: AudioPlaybackTrackerListener,
    private val retryStateManager: RetryStateManager,
    private val radioManager: RadioManager,
    private val widgetUpdater: PlaybackWidgetUpdater,
    private val contentInitializer: PlaybackContentInitializer,
    private val audioPerformanceMonitor: AudioPerformanceMonitor,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Guards start and stop, so a second start before stop, or stop before any start, does
     * nothing.
     */
    private var started = false

    fun start(shouldRestorePlaybackState: Boolean = false) {
        if (started) return
        started = true

        playbackManager.init()
        playbackStateManager.registerListener()
        dalteNixWrapper.register()
        audioPlaybackTrackerListener.init()
        retryStateManager.init()
        radioManager.init()
        widgetUpdater.init()
        audioPerformanceMonitor.init()

        // The restore is launched on coroutineScope, and start returns without waiting for it.
        if (shouldRestorePlaybackState) {
            restorePlaybackState()
        }
    }

    /**
     * Content is initialized before the restore, so non-subscribers' accessible containers are
     * known when the saved state is reapplied.
     */
    private fun restorePlaybackState(): Job = coroutineScope.launch {
        contentInitializer.initialize()
        playbackStateManager.restorePlaybackState()
    }

    fun stop() {
        if (!started) return
        // Clearing the flag lets a later start initialize everything again.
        started = false

        // The player is paused, then stopped, then released, before the other components are torn
        // down.
        playbackManager.pause()
        playbackManager.stop()
        playbackManager.release()
        playbackStateManager.unregisterListener()
        dalteNixWrapper.unregister()
        audioPlaybackTrackerListener.release()
        retryStateManager.release()
        radioManager.release()
        widgetUpdater.release()
        audioPerformanceMonitor.release()
    }
}
