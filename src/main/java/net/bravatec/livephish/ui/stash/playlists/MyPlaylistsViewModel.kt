/*
 * Runs the "my playlists" screen. Refresh events and reconnection load the playlist list, and
 * PlayPlaylist events turn one playlist into a MediaContainer that is handed out as a one-off
 * effect. Screen state moves from Idle to Loading, then to LoadedData or to whatever state
 * handleConnectionState picks. Effects travel on a separate shared flow. Callback-based repository
 * calls are turned into suspending calls with suspendCoroutine, and both flows run on
 * Dispatchers.IO.
 */
package net.bravatec.livephish.ui.stash.playlists

import app.container.PlaylistContainer
import app.converter.toPlaylistItem
import logging.Logger
import app.mvi.BaseViewModel
import app.util.ConnectivityMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import feed.PlaylistItemData
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager
import net.bravatec.livephish.player.MediaContainer
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsEffect.PlayContainer
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsEffect.ShowPlayError
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsEvent.PlayPlaylist
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsEvent.Refresh
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsState.Empty
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsState.Failed
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsState.LoadedData
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsState.Loading
import playlists.PlaylistData

@HiltViewModel
class MyPlaylistsViewModel @Inject constructor(
    private val coreController: CatalogRepository,
    private val localPlayListsController: OfflineLibraryManager,
    connectivityMonitor: ConnectivityMonitor
) : BaseViewModel<MyPlaylistsViewModel.PlaylistsEvent, MyPlaylistsViewModel.PlaylistsState>(connectivityMonitor) {

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is
     * dropped. With collectors present, emit suspends until each of them has received it.
     */
    private val _effects = MutableSharedFlow<PlaylistsEffect>()
    val effects: SharedFlow<PlaylistsEffect> get() = _effects

    /**
     * The screen stays Idle until the first Refresh event or reconnection triggers loadData.
     */
    override fun getInitialState(): PlaylistsState = PlaylistsState.Idle

    sealed class PlaylistsState {
        object Idle : PlaylistsState()
        object Loading : PlaylistsState()
        data class LoadedData(val data: List<PlaylistItemData>) : PlaylistsState()
        object Empty : PlaylistsState()
        object Failed : PlaylistsState()
    }

    sealed class PlaylistsEvent {
        object Refresh : PlaylistsEvent()
        data class PlayPlaylist(val data: PlaylistData) : PlaylistsEvent()
    }

    sealed class PlaylistsEffect {
        data class PlayContainer(val mediaContainer: MediaContainer) : PlaylistsEffect()
        object ShowPlayError : PlaylistsEffect()
    }

    /**
     * The when must cover every PlaylistsEvent subclass, so a new event type fails to compile
     * until it is handled here.
     */
    override suspend fun handleEvent(event: PlaylistsEvent) = when (event) {
        Refresh -> loadData()
        is PlayPlaylist -> playPlaylist(event.data)
    }

    /**
     * A restored connection reloads the list, which replaces an offline Failed state.
     */
    override suspend fun onReconnected() = loadData()

    /**
     * The offline case is shown with the Failed state.
     */
    override fun showOffline() {
        emitState(Failed)
    }

    /**
     * Errors other than being offline are shown with the Empty state.
     */
    override fun showError() {
        emitState(Empty)
    }

    /**
     * Loading is emitted before the fetch. Any exception from fetchPlaylists skips LoadedData and
     * lets handleConnectionState choose the final state. An empty list from the server still ends
     * in LoadedData with no items, because only an empty offline result throws.
     */
    private suspend fun loadData() {
        withContext(Dispatchers.IO) {
            emitState(Loading)
            val playlists = try {
                fetchPlaylists()
            } catch (e: Exception) {
                Logger.e(e, "Failed to load data for my playlists screen")
                handleConnectionState()
                return@withContext
            }
            emitState(LoadedData(playlists))
        }
    }

    private suspend fun playPlaylist(playlist: PlaylistData) {
        withContext(Dispatchers.IO) {
            // A locally stored copy with tracks is played without asking the server
            val playlistContainer = localPlayListsController
                .getPlaylist(playlist.playlistId, coreController.userEmail)

            // A stored copy with no tracks is not played; the code falls through and asks the
            // server instead.
            if (playlistContainer != null && playlistContainer.tracks.isNotEmpty()) {
                _effects.emit(PlayContainer(playlistContainer.toMediaContainer()))
                return@withContext
            }

            // Both the failure callback and a server playlist with no tracks resume with null, so
            // they end up as the same ShowPlayError effect. Each callback must fire at most once,
            // since resuming the continuation a second time throws.
            val mediaContainer = suspendCoroutine<MediaContainer?> { continuation ->
                coreController.loadPlaylist(
                    this,
                    playlist.playlistId,
                    { container: PlaylistContainer ->
                        continuation.resume(
                            value = if (container.tracks.isNotEmpty()) {
                                container.toMediaContainer()
                            } else {
                                null
                            }
                        )
                    },
                    { continuation.resume(null) }
                )
            }

            // A null here means the server could not supply any playable tracks.
            if (mediaContainer == null) {
                Logger.d("Error while trying to play playlist, id = ${playlist.playlistId}")
                _effects.emit(ShowPlayError)
            } else {
                _effects.emit(PlayContainer(mediaContainer))
            }
        }
    }

    // Loads from the server when connected, otherwise from local storage; fails when nothing is found offline
    private suspend fun fetchPlaylists(): List<PlaylistItemData> {
        // Failures resume with IllegalStateException, which loadData catches. When offline, the
        // result is resolved synchronously inside the block from the stored playlists.
        return suspendCoroutine { continuation ->
            if (connectivityMonitor.isConnected()) {
                coreController.loadPlaylists(
                    this@MyPlaylistsViewModel,
                    { continuation.resume(it.asPlaylistItems()) },
                    { continuation.resumeWithException(IllegalStateException()) }
                )
            } else {
                // The true argument and the user's email are passed as given to filter the stored
                // playlists.
                val playlistsFromDb = localPlayListsController
                    .getPlaylists(true, coreController.userEmail)

                if (playlistsFromDb.isEmpty()) {
                    continuation.resumeWithException(IllegalStateException())
                } else {
                    continuation.resume(playlistsFromDb.asPlaylistItems())
                }
            }

        }
    }

    /**
     * Wraps each container for the list UI. The conversion also receives
     * coreController.localPlaylistsController.
     */
    private fun List<PlaylistContainer>.asPlaylistItems() = map { playlist ->
        PlaylistItemData(playlist.toPlaylistItem(coreController.localPlaylistsController))
    }
}
