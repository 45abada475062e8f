/*
 * Starts and stops playback. A container can be played directly, or loaded by id from the catalog;
 * a loaded show is converted to a media container and plays from its first item. Every public call
 * first reports an event to the performance monitor.
 */
package app.playback7

import android.content.Context
import app.common.ErrorMessage
import app.common.MessageUtils
import app.container.ShowDetails
import app.core.ErrorHandler
import app.core.ValueCallback
import app.playback.analytics.AudioPerformanceMonitor
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.player.MediaContainer
import playback.radio.RadioManager
import playback.wrapper.PlaybackManagerWrapper

class PlaybackLauncher(
    private val context: Context,
    private val playbackManagerWrapper: PlaybackManagerWrapper,
    private val coreController: CatalogRepository,
    private val radioManager: RadioManager,
    private val audioPerformanceMonitor: AudioPerformanceMonitor
) {
    /**
     * Both the error and load paths end by calling playbackStarted, so the caller's callback runs
     * whether loading succeeds or fails, after a toast on failure.
     */
    private fun createErrorListener(playbackStarted: () -> Unit): ErrorHandler {
        return ErrorHandler { errorMessage ->
            showError(errorMessage, playbackStarted)
        }
    }

    private fun showError(errorMessage: ErrorMessage, playbackStarted: () -> Unit) {
        MessageUtils.showToast(context, errorMessage.message)
        playbackStarted()
    }

    private fun createLoadListener(playbackStarted: () -> Unit): ValueCallback<ShowDetails> {
        return ValueCallback { showDetails ->
            handleLoad(showDetails, playbackStarted)
        }
    }

    private fun handleLoad(showDetails: ShowDetails, playbackStarted: () -> Unit) {
        val container = showDetails.toMediaContainer()
        playContainerAt(container)
        playbackStarted()
    }

    fun playContainerById(containerId: String, onPlaybackStarted: () -> Unit) {
        audioPerformanceMonitor.reportEvent()

        // The container id is passed twice, filling both id parameters of loadContainer.
        coreController.loadContainer(
            context,
            containerId,
            containerId,
            createLoadListener(onPlaybackStarted),
            createErrorListener(onPlaybackStarted)
        )
    }

    /**
     * startIndex defaults to 0, the container's first item; then, if given, goes to the wrapper
     * unchanged.
     */
    fun playContainerAt(
        container: MediaContainer,
        startIndex: Int = 0,
        then: (() -> Unit)? = null
    ) {
        audioPerformanceMonitor.reportEvent()

        // The path is always null from this launcher.
        playbackManagerWrapper.playContainer(
            container = container,
            startIndex = startIndex,
            path = null,
            then = then
        )
    }

    fun stop() {
        audioPerformanceMonitor.reportEvent()

        // Stopping goes only through the radio manager, not the playback wrapper.
        radioManager.stopRadioPlayback()
    }

}
