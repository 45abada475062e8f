/*
 * Builds MiniPlayerViewModel instances from dependencies supplied through an injected constructor,
 * so a ViewModelProvider can create the view model with its seven collaborators. The factory only
 * holds these objects and hands them on; it keeps no other state.
 */
package app.player.mini

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.playback.core.PlayerControl
import app.playback.media.SkipAvailability
import app.playback.state2.PlaybackStateManager
import app.playback.state2.RetryStateManager
import app.util.ConnectivityMonitor
import javax.inject.Inject
import playback.wrapper.ActiveContainerProvider
import playback.wrapper.PlaybackManagerWrapper

class MiniPlayerViewModelFactory @Inject constructor(
    private val playbackManager: PlayerControl,
    private val playbackManagerWrapper: PlaybackManagerWrapper,
    private val activeContainerProvider: ActiveContainerProvider,
    private val allowedActionsManager: SkipAvailability,
    private val playbackStateManager: PlaybackStateManager,
    private val retryStateManager: RetryStateManager,
    private val connectivityMonitor: ConnectivityMonitor
): ViewModelProvider.Factory {

    /**
     * Each call builds a new view model around the same held dependencies; modelClass is not
     * inspected and the result is cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MiniPlayerViewModel(
            playbackManager = playbackManager,
            playbackManagerWrapper = playbackManagerWrapper,
            activeContainerProvider = activeContainerProvider,
            allowedActionsManager = allowedActionsManager,
            playbackStateManager = playbackStateManager,
            retryStateManager = retryStateManager,
            connectivityMonitor = connectivityMonitor
        ) as T
    }

}
