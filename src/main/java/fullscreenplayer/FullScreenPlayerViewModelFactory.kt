/*
 * Supplies FullScreenPlayerViewModel to the ViewModelProvider using dependencies injected into the
 * factory's constructor, passing each one unchanged to the view model's constructor. The view
 * model is built on each call to create.
 */
package fullscreenplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cast.CastController
import app.playback.core.PlayerControl
import app.playback.media.SkipAvailability
import app.playback.state2.PlaybackStateManager
import app.playback.state2.RetryStateManager
import app.util.ConnectivityMonitor
import javax.inject.Inject
import playback.wrapper.PlaybackManagerWrapper

class FullScreenPlayerViewModelFactory @Inject constructor(
    private val playbackManager: PlayerControl,
    private val playbackManagerWrapper: PlaybackManagerWrapper,
    private val connectivityMonitor: ConnectivityMonitor,
    private val allowedActionsManager: SkipAvailability,
    private val playbackStateManager: PlaybackStateManager,
    private val castSessionManager: CastController,
    private val retryStateManager: RetryStateManager,
) : ViewModelProvider.Factory {

    /**
     * The view model is built whatever modelClass is requested, and the unchecked cast to T
     * satisfies the generic signature.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FullScreenPlayerViewModel(
            playbackManager = playbackManager,
            playbackManagerWrapper = playbackManagerWrapper,
            connectivityMonitor = connectivityMonitor,
            allowedActionsManager = allowedActionsManager,
            playbackStateManager = playbackStateManager,
            castSessionManager = castSessionManager,
            retryStateManager = retryStateManager,
        ) as T
    }
}
