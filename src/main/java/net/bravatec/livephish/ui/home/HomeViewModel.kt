/*
 * Loads the home feed for display, with Refresh events and reconnection both routed to loadData.
 * Each load runs on the IO dispatcher, emits Loading and then ends in Offline, Error or
 * LoadedData, and a performance trace is started around it.
 */
package net.bravatec.livephish.ui.home

import dagger.hilt.android.lifecycle.HiltViewModel
import app.factories.GetHomeDataUseCase
import feed.ViewItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.mvi.BaseViewModel
import app.monitoring.PerformanceMonitor
import app.perf.PerformanceTrace
import app.util.ConnectivityMonitor

@HiltViewModel
class HomeViewModel @Inject constructor(
	private val getHomeDataUseCase: GetHomeDataUseCase,
	private val performanceMonitor: PerformanceMonitor,
	connectivityMonitor: ConnectivityMonitor,
) : BaseViewModel<HomeViewModel.Event, HomeViewModel.State>(connectivityMonitor) {

	sealed class Event {
		object Refresh : Event()
	}

	/**
	 * Initial is held until the first load, and every later load emits Loading before its result.
	 */
	sealed class State {
		object Initial : State()
		object Loading : State()
		object Offline : State()
		object Error : State()
		data class LoadedData(val data: List<ViewItem>) : State()
	}

	private suspend fun loadData() {
		withContext(Dispatchers.IO) {
			// The trace starts before Loading is emitted, so it covers the connectivity check as
			// well as the fetch.
			performanceMonitor.start(PerformanceTrace.HomeScreenLoading)
			emitState(State.Loading)
			// Connectivity is checked after Loading is emitted, so an offline user sees Loading
			// replaced by Offline and the use case is never called.
			if (!connectivityMonitor.isConnected()) {
				showOffline()
				return@withContext
			}
			val data = try {
				getHomeDataUseCase.load()
			} catch (e: Exception) {
				Logger.error(e, "Failed to load data for home tab")
				showError()
				return@withContext
			}
			emitState(State.LoadedData(data))
			performanceMonitor.stop(PerformanceTrace.HomeScreenLoading)
		}
	}

	override fun getInitialState(): State = State.Initial

	override suspend fun handleEvent(event: Event) {
		when (event) {
			Event.Refresh -> loadData()
		}
	}

	override suspend fun onReconnected() {
		loadData()
	}

	override fun showOffline() {
		emitState(State.Offline)
	}

	override fun showError() {
		emitState(State.Error)
	}
}
