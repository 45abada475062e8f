/*
 * Drives a screen that puts a fixed set of track ids into either an existing playlist or a newly
 * created one. Events enter through handleEvent, and each handler runs on the IO dispatcher.
 * Callback-based repository calls are wrapped in suspendCoroutine so that any failure becomes an
 * exception, caught in one place that logs it and emits Error. The playlists field is filled only
 * by loadData, so the duplicate-name check in createPlaylist sees names only after a successful
 * load. One-off outcomes go out through effects, while lasting screen status goes through
 * emitState.
 */
package app.stash.addToPlaylist

import timber.log.Timber
import app.common.ErrorMessage
import app.container.PlaylistContainer
import app.converter.toPlaylistItem
import app.core.ErrorHandler
import app.core.ValueCallback
import app.mvi.BaseViewModel
import app.util.ConnectivityMonitor
import feed.PlaylistItemData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager
import playlists.PlaylistData

class AddToPlaylistViewModel @Inject constructor(
    private val coreController: CatalogRepository,
    private val localPlaylistsController: OfflineLibraryManager,
    connectivityMonitor: ConnectivityMonitor,
    private val tracksIds: Array<String>
) : BaseViewModel<AddToPlaylistViewModel.AddToPlaylistEvent, AddToPlaylistViewModel.ViewState>(connectivityMonitor) {

    /**
     * Stays empty until loadData succeeds, and a failed reload leaves the previous list in place.
     */
    private var playlists: List<PlaylistItemData> = emptyList()

    /**
     * Created with no replay or buffer, so an effect emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val mutableEffects = MutableSharedFlow<ViewEffect>()
    val effects: SharedFlow<ViewEffect>
        get() = mutableEffects

    /**
     * Read from the repository on every access, so the value in effect at call time is used.
     */
    private val currentUserId: String
        get() = coreController.userEmail

    sealed class AddToPlaylistEvent {
        object LoadDataEvent : AddToPlaylistEvent()
        data class AddToPlaylist(val data: PlaylistData) : AddToPlaylistEvent()
        data class CreatePlaylist(val name: String) : AddToPlaylistEvent()
    }

    sealed class ViewEffect {
        data class AddedSuccessfully(val tracksSize: Int) : ViewEffect()
        data class ConfirmAdding(val data: PlaylistData) : ViewEffect()
    }

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        data class LoadedData(val data: List<PlaylistItemData>) : ViewState()
        object Error : ViewState()
        object Done : ViewState()
    }

    /**
     * This is the path for a known playlist id. For three ids, a successful append emits
     * AddedSuccessfully(3) and then Done.
     */
    private suspend fun addToPlaylist(data: PlaylistData) = withContext(Dispatchers.IO) {
        emitState(ViewState.Loading)

        try {
            appendTracks(data.getId())
        } catch (e: Exception) {
            Timber.e(e, "Failed to add new tracks to playlist, id " + data.getId())
            showError()
            // Returning here keeps the success effect and Done from following an Error.
            return@withContext
        }

        mutableEffects.emit(ViewEffect.AddedSuccessfully(tracksIds.size))
        emitState(ViewState.Done)
    }

    private fun toPlaylistItems(result: List<PlaylistContainer>) =
        result.map { PlaylistItemData(it.toPlaylistItem(localPlaylistsController), false) }

    override fun showOffline() {
        // intentionally empty
    }

    override suspend fun onReconnected() {
        // intentionally empty
    }

    override fun showError() {
        emitState(ViewState.Error)
    }

    override fun getInitialState(): ViewState = ViewState.Idle

    override suspend fun handleEvent(event: AddToPlaylistEvent) {
        when (event) {
            AddToPlaylistEvent.LoadDataEvent -> loadData()
            is AddToPlaylistEvent.AddToPlaylist -> addToPlaylist(event.data)
            is AddToPlaylistEvent.CreatePlaylist -> createPlaylist(event.name)
        }
    }

    /**
     * Syncs the created playlist into the local library for the current user before resuming with
     * its id. The repository's ErrorMessage is discarded and replaced by a bare
     * IllegalStateException.
     */
    private suspend fun createNewPlaylist(playlistName: String) =
        suspendCoroutine<String> { continuation ->
            coreController.createPlaylist(this,
                playlistName,
                object : ValueCallback<PlaylistContainer> {
                    override fun onValue(value: PlaylistContainer) {
                        localPlaylistsController.syncPlaylist2(value, currentUserId)
                        continuation.resume(value.id)
                    }
                }, object : ErrorHandler {
                    override fun onError(error: ErrorMessage) {
                        continuation.resumeWithException(IllegalStateException())
                    }
                })
        }

    private suspend fun createPlaylist(playlistName: String) = withContext(Dispatchers.IO) {
        // The comparison ignores case, so "Jams" matches an existing "jams".
        val existingPlaylist = playlists.firstOrNull { it.playlist.name.equals(playlistName, true) }

        // a playlist with this name already exists: ask before adding to it
        existingPlaylist?.let {
            // Nothing is created and no Loading is emitted. Tracks reach that playlist only if a
            // later AddToPlaylist event carries it.
            mutableEffects.emit(ViewEffect.ConfirmAdding(existingPlaylist.playlist))
            return@withContext
        }

        emitState(ViewState.Loading)

        try {
            // Creation and appending share one try, so a failure in either step yields Error. If
            // the append fails, the newly created playlist is not removed by this code.
            val playlistId = createNewPlaylist(playlistName)
            appendTracks(playlistId)
        } catch (e: Exception) {
            Timber.e(e, "Failed to create or fill a new playlist")
            showError()
            return@withContext
        }

        mutableEffects.emit(ViewEffect.AddedSuccessfully(tracksIds.size))
        emitState(ViewState.Done)
    }

    /**
     * The container returned on success is ignored; the only thing that matters is that the call
     * completed.
     */
    private suspend fun appendTracks(playlistId: String) = suspendCoroutine<Unit> { continuation ->
        coreController.appendTracksToPlaylist(this,
            playlistId,
            tracksIds,
            object : ValueCallback<PlaylistContainer> {
                override fun onValue(value: PlaylistContainer) {
                    continuation.resume(Unit)
                }
            }, object : ErrorHandler {
                override fun onError(error: ErrorMessage) {
                    continuation.resumeWithException(IllegalStateException())
                }
            })
    }

    /**
     * When online, the repository is queried; when offline, the local library is read for the
     * current user. Both branches map their results through toPlaylistItems.
     */
    private suspend fun loadPlaylists(): List<PlaylistItemData> = suspendCoroutine { continuation ->
        if (connectivityMonitor.isConnected()) {
            coreController.loadPlaylists(this,
                object : ValueCallback<ArrayList<PlaylistContainer>> {
                    override fun onValue(value: ArrayList<PlaylistContainer>) {
                        val result = toPlaylistItems(value)
                        continuation.resume(result)
                    }
                }, object : ErrorHandler {
                    override fun onError(error: ErrorMessage) {
                        continuation.resumeWithException(IllegalStateException())
                    }
                })
        } else {
            val result = toPlaylistItems(localPlaylistsController.getPlaylists(true, currentUserId))
            continuation.resume(result)
        }
    }

    private suspend fun loadData() = withContext(Dispatchers.IO) {
        emitState(ViewState.Loading)

        try {
            // The result is stored before LoadedData is emitted, so createPlaylist can check names
            // against the same list the screen shows.
            playlists = loadPlaylists()
        } catch (e: Exception) {
            Timber.e(e, "Failed to load playlists for add to playlist action")
            showError()
            return@withContext
        }

        emitState(ViewState.LoadedData(playlists))
    }
}
