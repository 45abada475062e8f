/*
 * Holds the watch screen's state. It starts as Idle, and a reload event or a reconnect runs
 * loadData. loadData runs on the IO dispatcher. It starts a performance trace and emits Loading.
 * It then emits Offline when there is no connection. Otherwise it builds the sections, and either
 * hands the first collected error to the base class's handleError or emits the loaded items. The
 * trace is stopped only on the success path.
 */
package net.bravatec.livephish.ui.watch.root

import result.ApiResult
import app.util.ConnectivityMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import feed.ViewItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.mvi.BaseViewModel
import app.monitoring.PerformanceMonitor
import app.perf.PerformanceTrace
import watch.usecase.GetWatchDataUseCase

@HiltViewModel
class WatchViewModel @Inject constructor(
    private val getWatchDataUseCase: GetWatchDataUseCase,
    private val performanceMonitor: PerformanceMonitor,
    connectivityMonitor: ConnectivityMonitor
) : BaseViewModel<WatchViewModel.Event, WatchViewModel.State>(connectivityMonitor) {

    override suspend fun onReconnected() {
        loadData()
    }

    override fun showOffline() {
        emitState(State.Offline)
    }

    override fun showError() {
        emitState(State.Failed)
    }

    override fun getInitialState(): State {
        return State.Idle
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.ReloadEvent -> loadData()
        }
    }

    private suspend fun loadData() {
        withContext(Dispatchers.IO) {
            performanceMonitor.start(PerformanceTrace.WatchScreenLoading)
            emitState(State.Loading)

            if (connectivityMonitor.isConnected().not()) {
                showOffline()
                return@withContext
            }

            // buildSections receives this list to collect failures. If any failure is collected,
            // all returned data is discarded and only the first error is passed on.
            val errors: MutableList<ApiResult.Error<*>> = mutableListOf()
            val data: List<ViewItem> = getWatchDataUseCase.buildSections(errors)

            if (errors.isNotEmpty()) {
                handleError(errors.first())
            } else {
                emitState(State.LoadedData(data))
                performanceMonitor.stop(PerformanceTrace.WatchScreenLoading)
            }
        }
    }

    /**
     * ReloadEvent is the only event, so handleEvent has a single branch.
     */
    sealed class Event {
        object ReloadEvent : Event()
    }

    sealed class State {
        data class LoadedData(val data: List<ViewItem>) : State()
        object Loading : State()
        object Idle : State()
        object Offline : State()
        object Failed : State()
    }
}
