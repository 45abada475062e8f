/*
 * Loads browse data for one BrowseMode through a strategy chosen at construction and publishes it
 * as State values. Refresh events and reconnection both run loadData, which emits Loading and then
 * LoadedData on the IO dispatcher. The offline and error callbacks switch the state to Empty or
 * Error, and it starts as Idle.
 */
package app.browse.di

import app.mvi.BaseViewModel
import app.util.ConnectivityMonitor
import browse.strategy.StrategyProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.browse.BrowseByData

class BrowseByViewModel(
    connectivityMonitor: ConnectivityMonitor,
    browseByStrategyFactory: StrategyProvider,
    mode: BrowseMode
) : BaseViewModel<BrowseByViewModel.Event, BrowseByViewModel.State>(connectivityMonitor) {

    /**
     * The mode is fixed for the view model's lifetime, so the strategy is resolved only once.
     */
    private val strategy = browseByStrategyFactory.providerFor(mode)

    private suspend fun loadData() = withContext(Dispatchers.IO) {
        emitState(State.Loading)
        // Messages reported by the strategy while loading are posted from the loading scope
        val data = strategy.loadData {
            launch { handleNetworkError(it) }
        }
        emitState(State.LoadedData(data))
    }

    override suspend fun onReconnected() {
        loadData()
    }
    override fun showOffline() {
        emitState(State.Empty)
    }

    override fun showError() {
        emitState(State.Error)
    }

    override fun getInitialState(): State = State.Idle
    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.Refresh -> loadData()
        }
    }

    sealed class Event {
        object Refresh : Event()
    }

    sealed class State {
        object Idle : State()
        object Loading : State()
        data class LoadedData(val data: List<BrowseByData>) : State()
        object Empty : State()
        object Error : State()
    }
}
