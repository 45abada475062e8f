/*
 * Loads the webcast list for the stash screen and turns the result into a State for the base MVI
 * class. A Refresh event and a reconnect both run loadData. It emits Loading, stops with the
 * offline state when there is no connection, and otherwise fetches. It then passes the first
 * collected error to handleError or emits the loaded list.
 */
package net.bravatec.livephish.ui.stash.webcasts

import result.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import app.mvi.BaseViewModel
import app.stash.usecase.GetWebcastsUseCase
import app.util.ConnectivityMonitor
import app.webcast.WebcastData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class WebcastsViewModel @Inject constructor(
    private val getWebcastsUseCase: GetWebcastsUseCase,
    connectivityMonitor: ConnectivityMonitor,
) : BaseViewModel<WebcastsViewModel.Event, WebcastsViewModel.State>(connectivityMonitor) {

    sealed class Event {
        object Refresh : Event()
    }

    sealed class State {

        object Initial : State()

        data class LoadedData(val data: List<WebcastData>
        ) : State()

        object Loading : State()

        object Error : State()

        object Empty : State()
    }

    /**
     * Runs on the IO dispatcher, and Loading is emitted first, so every refresh passes through it
     * before the offline, error or loaded state.
     */
    private suspend fun loadData() {
        withContext(Dispatchers.IO) {
            emitState(State.Loading)

            if (!connectivityMonitor.isConnected()) {
                showOffline()
                return@withContext
            }

            // The use case reports failures by adding them to this list rather than throwing; only
            // the first is handled, and a list is emitted only when none were added.
            val errors = arrayListOf<ApiResult.Error<*>>()
            val webcasts = getWebcastsUseCase.fetchWebcasts(errors)
            if (errors.isNotEmpty()) {
                handleError(errors.first())
            } else {
                emitState(State.LoadedData(webcasts))
            }
        }
    }

    override suspend fun onReconnected() {
        loadData()
    }

    override fun showOffline() {
        emitState(State.Error)
    }

    override fun showError() {
        emitState(State.Empty)
    }

    override fun getInitialState(): State = State.Initial

    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.Refresh -> loadData()
        }
    }
}
