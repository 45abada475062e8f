/*
 * Runs the edit-playlist screen: each EditEvent passed to handleEvent loads the playlist, saves
 * its tracks and name, or deletes tracks. Results go out as EditState values through emitState,
 * and one-off notices go out as EditEffect values on the effects flow. Callback-based repository
 * calls are wrapped in suspendCoroutine, so their failures surface as exceptions that the load and
 * save paths catch. The field playlistName links the steps: loading sets it, and the name check
 * and the rename read it.
 */
package app.editplaylist

import androidx.lifecycle.viewModelScope
import app.common.ErrorMessage
import app.container.PlaylistContainer
import app.converter.toContainerModel
import app.core.ErrorHandler
import app.core.ValueCallback
import app.mvi.BaseViewModel
import app.tracks.TrackData
import app.util.ConnectivityMonitor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager

/**
 * Loads playlists via [CatalogRepository] (online) or [OfflineLibraryManager] (offline),
 * edits them via [CatalogRepository] and converts [PlaylistContainer] tracks to the [TrackData] model.
 */
class EditPlaylistViewModel @Inject constructor(
    private val coreController: CatalogRepository,
    private val localPlayListsController: OfflineLibraryManager,
    connectivityMonitor: ConnectivityMonitor,
    private val playlistId: String
) : BaseViewModel<EditPlaylistViewModel.EditEvent, EditPlaylistViewModel.EditState>(connectivityMonitor) {

    /**
     * Stays empty until fetchTracks succeeds, so a save before a load compares against an empty
     * name.
     */
    private var playlistName = ""

    private suspend fun isNameAvailableSuspend(name: String): Boolean {
        // The current name of this playlist is always available
        if (playlistName.equals(name, ignoreCase = true)) return true
        // The whole playlist list is fetched on every check; any repository error becomes an
        // IllegalStateException that savePlaylist catches.
        return suspendCoroutine<Boolean> { cont ->
            coreController.loadPlaylists(this,
                object : ValueCallback<ArrayList<PlaylistContainer>> {
                    override fun onValue(value: ArrayList<PlaylistContainer>) {
                        // The match ignores case, so "Summer" is taken when a playlist named
                        // "summer" exists.
                        cont.resume(value.none { name.equals(it.name, ignoreCase = true) })
                    }
                },
                object : ErrorHandler {
                    override fun onError(error: ErrorMessage) {
                        cont.resumeWithException(IllegalStateException())
                    }
                })
        }
    }

    /**
     * Failures here do not throw: the error callback calls handleConnectionState, and SavedState
     * is emitted only from the success callback.
     */
    private suspend fun deletePlaylist(data: List<TrackData>) = withContext(Dispatchers.IO) {
        emitState(EditState.LoadingState)
        // Only the track ids are sent to the repository.
        val ids = data.map { it.id }
        coreController.deletePlaylist(this,
            playlistId,
            ids,
            {
                emitState(EditState.SavedState)
            },
            {
                handleConnectionState()
            })
    }

    private fun getAccessToken() = coreController.getUserEmail()

    /**
     * On any failure the error is logged and handed to handleConnectionState, and no LoadedData is
     * emitted.
     */
    private suspend fun loadData() = withContext(Dispatchers.IO) {
        emitState(EditState.LoadingState)
        val tracks = try {
            fetchTracks()
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Failed to load edit playlist details, id $playlistId")
            handleConnectionState()
            return@withContext
        }
        emitState(EditState.LoadedData(playlistName, tracks))
    }

    /**
     * Uses the repository when connected and the offline library otherwise; the offline branch
     * resumes at once, and anything it throws reaches loadData's catch.
     */
    private suspend fun fetchTracks() = suspendCoroutine<List<TrackData>> { cont ->
        if (connectivityMonitor.isConnected()) {
            coreController.loadPlaylist(this,
                playlistId,
                object : ValueCallback<PlaylistContainer> {
                    override fun onValue(value: PlaylistContainer) {
                        val tracks = value.tracks.map {
                            val track = it.toContainerModel()
                            // Every loaded track is put in Edit mode so the screen shows it as
                            // editable.
                            track.copy(editState = TrackData.EditState.Edit)
                        }
                        // Set before resuming, so loadData reads the fresh name when it builds
                        // LoadedData.
                        playlistName = value.name
                        cont.resume(tracks)
                    }
                },
                object : ErrorHandler {
                    override fun onError(error: ErrorMessage) {
                        cont.resumeWithException(IllegalStateException())
                    }
                })
        } else {
            val playlist = localPlayListsController.getPlaylist(playlistId, getAccessToken())
            val tracks = playlist.tracks.map {
                val track = it.toContainerModel()
                track.copy(editState = TrackData.EditState.Edit)
            }
            playlistName = playlist.name
            cont.resume(tracks)
        }
    }

    /**
     * This comparison is exact, while the availability check ignores case. A playlist loaded as
     * "Mix" and saved as "MIX" passes that check and is still renamed here.
     */
    private suspend fun renamePlaylist(newName: String) {
        // Skip if playlist is already named as user typed
        if (playlistName == newName) return
        // Rename playlist
        suspendCoroutine<Unit> { cont ->
            coreController.renamePlaylist(this,
                playlistId,
                newName,
                object : ValueCallback<PlaylistContainer> {
                    override fun onValue(value: PlaylistContainer) {
                        cont.resume(Unit)
                    }
                },
                object : ErrorHandler {
                    override fun onError(error: ErrorMessage) {
                        cont.resumeWithException(IllegalStateException())
                    }
                })
        }
    }

    /**
     * The parameter hides the field, but isNameAvailableSuspend and renamePlaylist read the field.
     * Steps run in order: name check, track update, rename. If the rename fails, the new track
     * list is already stored.
     */
    private suspend fun savePlaylist(playlistName: String, data: List<TrackData>) =
        withContext(Dispatchers.IO) {
            try {
                // Fast-fail when given playlist name is taken
                if (!isNameAvailableSuspend(playlistName)) {
                    // Emitted before LoadingState, so a taken name leaves the current state
                    // unchanged.
                    effects.emit(EditEffect.NameTakenEffect)
                    return@withContext
                }
                // Save the tracks first, then rename the playlist
                emitState(EditState.LoadingState)
                updateTracks(data)
                renamePlaylist(playlistName)
            } catch (e: Exception) {
                timber.log.Timber.e(e, "Failed to save playlist details, id $playlistId")
                handleConnectionState()
                return@withContext
            }
            // Reached only when both the track update and the rename succeed.
            emitState(EditState.SavedState)
        }

    /**
     * Sends the ids as an array in the order of data; any error becomes an IllegalStateException
     * that savePlaylist catches.
     */
    private suspend fun updateTracks(data: List<TrackData>) = suspendCoroutine<Unit> { cont ->
        val ids = data.map { it.id }
        coreController.savePlaylist(this,
            playlistId,
            ids.toTypedArray(),
            object : ValueCallback<PlaylistContainer> {
                override fun onValue(value: PlaylistContainer) {
                    cont.resume(Unit)
                }
            },
            object : ErrorHandler {
                override fun onError(error: ErrorMessage) {
                    cont.resumeWithException(IllegalStateException())
                }
            })
    }

    /**
     * A reconnect does not trigger a reload.
     */
    override suspend fun onReconnected() = Unit

    /**
     * Launched in viewModelScope because emit suspends and this override does not.
     */
    override fun showOffline() {
        viewModelScope.launch {
            effects.emit(EditEffect.NoConnectionEffect)
        }
    }

    override fun showError() {
        viewModelScope.launch {
            effects.emit(EditEffect.UnexpectedErrorEffect)
        }
    }

    override fun getInitialState(): EditState = EditState.InitialState

    /**
     * Each event is handled to completion inside this suspend call.
     */
    override suspend fun handleEvent(event: EditEvent) {
        when (event) {
            EditEvent.LoadEvent -> loadData()
            is EditEvent.Save -> savePlaylist(event.playlistName, event.data)
            is EditEvent.Delete -> deletePlaylist(event.data)
        }
    }

    /**
     * One-off notices sent through effects rather than kept in the state.
     */
    sealed class EditEffect {
        object NoConnectionEffect : EditEffect()
        object UnexpectedErrorEffect : EditEffect()
        object NameTakenEffect : EditEffect()
    }

    sealed class EditEvent {
        object LoadEvent : EditEvent()
        data class Save(val playlistName: String, val data: List<TrackData>) : EditEvent()
        data class Delete(val data: List<TrackData>) : EditEvent()
    }

    /**
     * LoadingState is emitted before each network step, and SavedState after saves and deletes.
     */
    sealed class EditState {
        object InitialState : EditState()
        object LoadingState : EditState()
        object SavedState : EditState()
        data class LoadedData(
            val playlistName: String,
            val data: List<TrackData>
        ) : EditState()
    }

    /**
     * Has no replay and no buffer, so an effect emitted while nothing is collecting is dropped.
     */
    private val effects = MutableSharedFlow<EditEffect>()

    /**
     * Exposed as a read-only SharedFlow, so only this class emits.
     */
    fun getEffects(): SharedFlow<EditEffect> = effects
}
