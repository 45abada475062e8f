/*
 * Runs the My Stash screen: it turns Refresh and PlayPlaylist events into screen states and
 * one-shot playback effects. handleEvent sends each event to loadData or playPlaylist, and both
 * run on the IO dispatcher. loadData emits Loading, then picks an offline, error, empty or loaded
 * state from the items and errors the use case returns. playPlaylist plays a stored playlist when
 * it has tracks, and otherwise waits on a callback-based remote load. A reconnect reloads the
 * data.
 */
package net.bravatec.livephish.ui.stash

import result.ApiResult
import app.util.ConnectivityMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import feed.ViewItem
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import app.monitoring.PerformanceMonitor
import app.mvi.BaseViewModel
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager
import net.bravatec.livephish.player.MediaContainer
import app.perf.PerformanceTrace
import playlists.PlaylistData
import subscription.provider.SubscriptionProvider
import app.stash.usecase.GetMyStashDataUseCase

/**
 * ViewModel for the My Stash screen.
 *
 * Manages sections data, playlist playback, and state.
 */
@HiltViewModel
class MyStashViewModel @Inject constructor(
    private val myStashDataUseCase: GetMyStashDataUseCase,
    private val subscriptionProvider: SubscriptionProvider,
    private val localPlayListsController: OfflineLibraryManager,
    private val coreController: CatalogRepository,
    private val performanceMonitor: PerformanceMonitor,
    connectivityMonitor: ConnectivityMonitor
) : BaseViewModel<MyStashViewModel.MyStashEvent, MyStashViewModel.MyStashState>(connectivityMonitor) {

    /**
     * Refresh reloads the whole screen, and PlayPlaylist starts playback of one playlist.
     */
    sealed class MyStashEvent {
        object Refresh : MyStashEvent()
        data class PlayPlaylist(val data: PlaylistData) : MyStashEvent()
    }

    sealed class MyStashState {
        object Idle : MyStashState()
        /**
         * The subscription flag is read when an empty result is seen, not when the screen loads.
         */
        data class EmptyData(val isUserSubscribed: Boolean) : MyStashState()
        data class LoadedData(val data: List<ViewItem>) : MyStashState()
        object Loading : MyStashState()
        object NotSubscribed : MyStashState()
        object Error : MyStashState()
    }

    /**
     * These are one-off actions, sent through effects rather than kept as state.
     */
    sealed class MyStashEffect {
        data class PlayContainer(val mediaContainer: MediaContainer) : MyStashEffect()
        object PlaybackFailed : MyStashEffect()
    }

    /**
     * With no replay and no buffer, emit waits until every collector takes the effect, and an
     * effect sent with no collector is dropped.
     */
    private val effects = MutableSharedFlow<MyStashEffect>()

    override fun getInitialState(): MyStashState = MyStashState.Idle

    override suspend fun handleEvent(event: MyStashEvent) {
        when (event) {
            MyStashEvent.Refresh -> loadData()
            is MyStashEvent.PlayPlaylist -> playPlaylist(event.data)
        }
    }

    override suspend fun onReconnected() = loadData()

    override fun showOffline() { emitState(MyStashState.NotSubscribed) }
    override fun showError() { emitState(MyStashState.Error) }

    fun getEffects(): SharedFlow<MyStashEffect> = effects

    /**
     * Offline is checked first, so empty items while disconnected show offline even if there are
     * errors. Empty items with two errors while connected pass only the first error to
     * handleError. Any non-empty result is shown as loaded, even if errors were also reported.
     */
    private suspend fun loadData() {
        withContext(Dispatchers.IO) {
            performanceMonitor.start(PerformanceTrace.MyStashScreenLoading)
            emitState(MyStashState.Loading)
            // The use case fills this list while it loads, alongside the items it returns.
            val errors = ArrayList<ApiResult.Error<*>>()
            val items = myStashDataUseCase.loadItems(errors)
            // When offline and nothing loaded, show the offline state instead of an error.
            if (items.isEmpty() && !connectivityMonitor.isConnected()) {
                showOffline()
                return@withContext
            }
            if (errors.isNotEmpty() && items.isEmpty()) {
                handleError(errors.first())
            } else if (items.isEmpty()) {
                emitState(MyStashState.EmptyData(subscriptionProvider.getSubscription().isUserSubscribed))
            } else {
                emitState(MyStashState.LoadedData(items))
                // The trace starts on every load but is stopped only on this loaded path.
                performanceMonitor.stop(PerformanceTrace.MyStashScreenLoading)
            }
        }
    }

    private suspend fun playPlaylist(data: PlaylistData) {
        withContext(Dispatchers.IO) {
            val local = localPlayListsController.getPlaylist(
                data.getPlaylistId(),
                coreController.getUserEmail()
            )
            // A stored copy with no tracks falls through to the remote load.
            if (local != null && local.tracks.isNotEmpty()) {
                effects.emit(MyStashEffect.PlayContainer(local.toMediaContainer()))
            } else {
                // The coroutine waits until one of the callbacks resumes it. A playlist that loads
                // with no tracks resumes with null, the same as a failure, so both lead to
                // PlaybackFailed.
                val container = suspendCoroutine<MediaContainer?> { continuation ->
                    coreController.loadPlaylist(
                        this,
                        data.getPlaylistId(),
                        { pc ->
                            continuation.resume(if (pc.tracks.isNotEmpty()) pc.toMediaContainer() else null)
                        },
                        { continuation.resume(null) }
                    )
                }
                if (container == null) {
                    effects.emit(MyStashEffect.PlaybackFailed)
                } else {
                    effects.emit(MyStashEffect.PlayContainer(container))
                }
            }
        }
    }
}
