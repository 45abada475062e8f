/*
 * Presents the track queue held by TrackQueueStore as a sealed State stream, driven by Event
 * values passed to handleEvent. Loading, clearing and saving run on the IO dispatcher, and saving
 * writes the tracks back and then reloads them. A playback listener is registered at construction
 * and removed in onCleared. On each playback change it re-resolves the track state of the cached
 * items. The cached tracks list is shared by these paths and is written while holding the view
 * model's own monitor.
 */
package net.bravatec.livephish.ui.stash.queue

import app.util.ConnectivityMonitor
import app.converter.toContainerItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.mvi.BaseViewModel
import net.bravatec.livephish.core.TrackQueueStore
import app.playback.core.PlayerControl
import trackstate.PlaybackEventAdapter
import trackstate.TrackStateProvider
import app.tracks.TrackData

@HiltViewModel
class QueueViewModel @Inject constructor(
  connectivityMonitor: ConnectivityMonitor,
  private val queueController: TrackQueueStore,
  private val playbackManager: PlayerControl,
  private val trackStateProvider: TrackStateProvider
) : BaseViewModel<QueueViewModel.Event, QueueViewModel.State>(connectivityMonitor) {

  private var tracks: List<TrackData> = emptyList()

  private val listener = object : PlaybackEventAdapter() {
    override fun onPlaybackChanged() = refreshItems()
  }

  init {
    playbackManager.addListener(listener)
  }

  private suspend fun clearQueue() = withContext(Dispatchers.IO) {
    queueController.clearQueue()
    // Emptying the cache under the same lock that refreshItems holds keeps a playback callback
    // from re-emitting old items after the store is cleared.
    synchronized(this@QueueViewModel) { tracks = emptyList() }
    emitState(State.Empty)
  }

  /**
   * The continuation resumes at once with the mapped list; anything loadTracks throws propagates
   * to the catch in loadData.
   */
  private suspend fun fetchQueueItems(): List<TrackData> = suspendCoroutine { continuation ->
    continuation.resume(queueController.loadTracks().map { it.toContainerItem() })
  }

  private suspend fun loadData() = withContext(Dispatchers.IO) {
    emitState(State.Loading)
    val loaded = try {
      fetchQueueItems()
    } catch (e: Exception) {
      Logger.logError(e, "Failed to load queue list")
      // The cache keeps its previous contents when loading fails.
      return@withContext showError()
    }
    synchronized(this@QueueViewModel) { tracks = loaded }

    // An empty queue yields Empty rather than LoadedData with an empty list.
    if (tracks.isEmpty()) return@withContext emitState(State.Empty)
    emitState(State.LoadedData(tracks))
  }

  private suspend fun saveQueue(items: List<TrackData>) = withContext(Dispatchers.IO) {
    // Only each item's underlying track is stored, so the reload rebuilds the items and their
    // states.
    queueController.replaceTracks(items.mapTo(ArrayList(), TrackData::track))
    loadData()
  }

  // Re-resolves the playback state of every queued item, keyed by its position.
  @Synchronized
  private fun refreshItems() {
    if (tracks.isEmpty()) return
    // The item at index 2 is resolved with resolveTrackState(its id, 2), so the queue position is
    // part of the lookup.
    tracks = tracks.mapIndexed { index, trackData2 ->
      trackData2.copy(trackState = trackStateProvider.resolveTrackState(trackData2.id, index))
    }
    emitState(State.LoadedData(tracks))
  }

  override suspend fun onReconnected() {
    loadData()
  }

  /**
   * Offline shows Updating, and onReconnected later reloads the queue.
   */
  override fun showOffline() {
    emitState(State.Updating)
  }

  override fun showError() {
    emitState(State.Error)
  }

  override fun getInitialState() = State.Initial

  override suspend fun handleEvent(event: Event) {
    when (event) {
      Event.LoadQueue -> loadData()
      Event.ClearQueue -> clearQueue()
      is Event.Save -> saveQueue(event.data)
    }
  }

  override fun onCleared() {
    playbackManager.removeListener(listener)
    super.onCleared()
  }

  sealed class State {
    object Initial : State()
    object Loading : State()
    data class LoadedData(val data: List<TrackData>) : State()
    object Updating : State()
    object Error : State()
    object Empty : State()
  }

  sealed class Event {
    object LoadQueue : Event()
    object ClearQueue : Event()
    data class Save(val data: List<TrackData>) : Event()
  }
}
