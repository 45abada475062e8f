/*
 * Loads the user's stash through CatalogRepository's callback API, turns its passes into
 * WebcastData and picks the one whose id matches the assisted webcastId. Load events and
 * reconnection both run load; showOffline and showError map to their own states.
 */
package webcast

import app.common.ErrorMessage
import app.converter.toPassItem
import app.core.ErrorHandler
import app.core.ValueCallback
import app.mvi.BaseViewModel
import app.util.ConnectivityMonitor
import app.webcast.WebcastData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse
import net.bravatec.livephish.core.CatalogRepository

/**
 * One webcast of the user's stash, looked up by id among the stash's webcasts.
 */
class WebcastDetailsViewModel @AssistedInject constructor(
    private val coreController: CatalogRepository,
    connectivityMonitor: ConnectivityMonitor,
    @Assisted private val webcastId: String
) : BaseViewModel<WebcastDetailsViewModel.Event, WebcastDetailsViewModel.State>(connectivityMonitor) {

    sealed class Event {
        object Load : Event()
    }

    sealed class State {
        object Initial : State()
        object Loading : State()
        data class Loaded(val webcast: WebcastData) : State()
        object NotFound : State()
        object Offline : State()
        object Error : State()
    }

    override fun getInitialState(): State = State.Initial

    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.Load -> load()
        }
    }

    override suspend fun onReconnected() { load() }

    override fun showOffline() {
        emitState(State.Offline)
    }

    override fun showError() {
        emitState(State.Error)
    }

    /**
     * Runs on the IO dispatcher and emits Loading before the lookup starts.
     */
    private suspend fun load() = withContext(Dispatchers.IO) {
        emitState(State.Loading)
        // null: the stash could not be loaded; an empty list: it holds no webcasts.
        val webcasts: List<WebcastData>? = suspendCoroutine { cont ->
            coreController.loadUserStash(
                this@WebcastDetailsViewModel,
                false,
                true,
                object : ValueCallback<UserStashResponse> {
                    // suspendCoroutine waits for one of the two callbacks. Each callback resumes
                    // the continuation, and resuming it a second time would throw
                    // IllegalStateException.
                    override fun onValue(value: UserStashResponse) {
                        // A response without passes counts as an empty stash, not as a failure.
                        cont.resume(value.response?.passes?.map { it.toPassItem() } ?: emptyList())
                    }
                },
                object : ErrorHandler {
                    override fun onError(errorMessage: ErrorMessage) {
                        // An error reports null, so the connection state is handled instead of
                        // NotFound.
                        cont.resume(null)
                    }
                }
            )
        }
        when {
            // On a failed load, handleConnectionState decides what to show. A loaded stash gives
            // Loaded for the first pass with this id, or NotFound: with pass ids a and b and
            // webcastId c, the result is NotFound.
            webcasts == null -> handleConnectionState()
            else -> emitState(webcasts.firstOrNull { it.id == webcastId }?.let { State.Loaded(it) } ?: State.NotFound)
        }
    }
}
