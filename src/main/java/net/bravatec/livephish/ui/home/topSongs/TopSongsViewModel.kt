/*
 * Loads the top songs list on Refresh or on reconnection, both routed through loadData. Each load
 * runs on the IO dispatcher, emits Loading, then settles into Offline, Error or LoadedData.
 */
package net.bravatec.livephish.ui.home.topSongs

import dagger.hilt.android.lifecycle.HiltViewModel
import app.factories.TopSongsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.mvi.BaseViewModel
import top.songs.TopSongData
import app.util.ConnectivityMonitor

@HiltViewModel
class TopSongsViewModel @Inject constructor(
	connectivityMonitor: ConnectivityMonitor,
	private val getTopSongsUseCase: TopSongsUseCase,
) : BaseViewModel<TopSongsViewModel.Event, TopSongsViewModel.State>(
	connectivityMonitor = connectivityMonitor
) {
	sealed class Event {
		object Refresh : Event()
	}

	sealed class State {
		object Initial : State()
		object Loading : State()
		object Offline : State()
		object Error : State()
		data class LoadedData(val topSongsData: List<TopSongData>) : State()
	}

	private suspend fun loadData() {
		withContext(Dispatchers.IO) {
			emitState(State.Loading)
			// When disconnected, Offline is emitted without calling the use case, and the return
			// ends the load there.
			if (!connectivityMonitor.isConnected()) {
				showOffline()
				return@withContext
			}
			val data = try {
				getTopSongsUseCase.loadTopSongs(limit = LIMIT)
			} catch (e: Exception) {
				Logger.error(e, "Failed to load top songs")
				showError()
				return@withContext
			}
			emitState(State.LoadedData(data))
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

	companion object {
		/**
		 * Passed as the limit argument to every loadTopSongs call.
		 */
		private const val LIMIT = 100
	}
}
