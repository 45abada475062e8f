/*
 * Builds ReleaseDetailsViewModel for a ViewModelProvider. It passes on the assisted release id and
 * swipe listener together with the injected playback, connectivity, subscription, queue, cache,
 * loading, navigation and rating dependencies. Dagger fills in the injected ones, and
 * ReleaseDetailsFactory supplies the two assisted values for each screen.
 */
package app.release2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.AccessibleContainersCache
import app.pager.SwipeStateHelper
import app.playback.core.PlayerControl
import app.playback7.PlaybackLauncher
import app.util.ConnectivityMonitor
import net.bravatec.livephish.core.TrackQueueStore
import rateapp.RatePromptTrigger
import subscription.provider.SubscriptionProvider

class ReleaseDetailsViewModelFactory @dagger.assisted.AssistedInject constructor(
    @dagger.assisted.Assisted releaseId: String?,
    @dagger.assisted.Assisted private var loadedIdsCallback: SwipeStateHelper.OnSwipeListener<String>?,
    private val playbackManager: PlayerControl,
    private val connectivityMonitor: ConnectivityMonitor,
    private val subscriptionProvider: SubscriptionProvider,
    private val queueController: TrackQueueStore,
    private val playContainerManager: PlaybackLauncher,
    private val valdaRel: AccessibleContainersCache,
    private val loadReleaseDetailsUseCase: LoadReleaseDetailsUseCase,
    private val navigator: ReleaseDetailsNavigator,
    private val rateAppService: RatePromptTrigger
) : ViewModelProvider.Factory {

    private val releaseId: String? = releaseId

    /**
     * modelClass is ignored and a ReleaseDetailsViewModel is always returned, cast unchecked to T.
     * Asking for any other type gives a ClassCastException at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReleaseDetailsViewModel(
            releaseId,
            loadedIdsCallback,
            playbackManager,
            connectivityMonitor,
            subscriptionProvider,
            queueController,
            playContainerManager,
            valdaRel,
            loadReleaseDetailsUseCase,
            navigator,
            rateAppService
        ) as T
    }
}
