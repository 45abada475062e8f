/*
 * Starts and stops app-wide playback plumbing: init binds the local playback connector, checks for
 * a cast session and clears the HLS cache, while stop unbinds and registers cast callbacks.
 */
package playback.util

import app.cache.HlsCacheManager
import app.cast.DefaultCastSessionManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import playback.client.PlaybackServiceConnector

/**
 * Maintains lifecycle-specific activities in the app such as starting/stopping
 */
class LifecycleManager(
    private val localPlayerClient: PlaybackServiceConnector,
    private val defaultCastSessionManager: DefaultCastSessionManager,
    private val hlsCacheManager: HlsCacheManager,
) {
    fun init() {
        localPlayerClient.bind()
        defaultCastSessionManager.checkActiveSession()
        // The clear runs in a fresh main-thread coroutine, so init returns before it finishes.
        MainScope().launch {
            hlsCacheManager.clear()
        }
    }

    fun stop() {
        localPlayerClient.unbind()
        defaultCastSessionManager.registerCallbacks()
    }
}
