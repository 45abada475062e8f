/*
 * Drives the playlist details screen. UI actions enter through handleEvent, and each is routed to
 * a private handler that calls the catalog repository or the offline library. Every change
 * replaces the single playlistState snapshot and is published as a LoadedData state. Repository
 * calls that take success and failure callbacks are wrapped in suspendCoroutine, so handlers can
 * await them and catch failures as exceptions. Playback and download listeners are registered in
 * init and removed in onCleared, and their status updaters rebuild the track list while holding
 * stateLock.
 */
package app.playlist

import androidx.lifecycle.viewModelScope
import app.core.LoadStatus
import app.core.PlaybackProgressListener
import logging.Logger
import app.mvi.BaseViewModel
import app.playback.core.PlayerControl
import app.playback7.PlaybackLauncher
import app.playlist.PlaylistDetailsLoadedData.DownloadStatus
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
import kotlin.random.Random
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager
import trackstate.PlaybackEventAdapter
import trackstate.TrackStateProvider

/**
 * playlistId and isShared are vars because saving a shared playlist switches this screen to the
 * newly created copy, and later loads then fetch that copy as a private playlist.
 */
class PlaylistDetailsViewModel
@Inject
constructor(
    private val coreController: CatalogRepository,
    private val localPlaylists: OfflineLibraryManager,
    connectivityMonitor: ConnectivityMonitor,
    private val playContainerManager: PlaybackLauncher,
    private val playbackManager: PlayerControl,
    private val trackStateProvider: TrackStateProvider,
    private var playlistId: String,
    private var isShared: Boolean,
) : BaseViewModel<PlaylistDetailsViewModel.PlaylistAction, PlaylistDetailsViewModel.PlaylistState>(connectivityMonitor) {
    // Latest snapshot shown by the screen. Handlers read from it, and each update replaces it with
    // a data-class copy instead of mutating it.
    private var playlistState = PlaylistDetailsLoadedData(playlistId)
    // Serializes the read-modify-write of playlistState in updateDownloadStatus,
    // refreshTrackStatus and updateTrackDownloadStatus, which can be reached from listener
    // callbacks and from IO coroutines.
    private val stateLock = Any()
    // With the default replay of zero, events emitted while nothing collects are dropped rather
    // than kept for a later collector.
    private val uiEvents = MutableSharedFlow<PlaylistEvent>()
    val uiEventFlow: SharedFlow<PlaylistEvent>
        get() = uiEvents


    // StartDownload is routed to startDownloadAll, which starts shuffled playback. Download is the
    // action that marks the playlist offline.
    sealed class PlaylistAction {
        object Load : PlaylistAction()
        data class PlayTrack(val index: Int) : PlaylistAction()
        object PlayAll : PlaylistAction()
        object Download : PlaylistAction()
        object StartDownload : PlaylistAction()
        data class RetryDownload(val trackId: String) : PlaylistAction()
        object SaveToMyPlaylists : PlaylistAction()
        data class DeleteTrack(val trackId: String) : PlaylistAction()
        object RemoveDownload : PlaylistAction()
        object DeletePlaylist : PlaylistAction()
    }

    sealed class PlaylistEvent {
        data class DownloadStarted(val tracksSize: Int): PlaylistEvent()
        object NoConnectionError2 : PlaylistEvent()
        object UnexpectedError : PlaylistEvent()
    }

    sealed class PlaylistState {
        object Initial : PlaylistState()
        data class LoadedData(val data: PlaylistDetailsLoadedData) : PlaylistState()
        object Loading : PlaylistState()
        object Deleted : PlaylistState()
    }

    override fun getInitialState(): PlaylistState = PlaylistState.Initial

    // Emits Loading, then awaits fetchPlaylist. On failure it logs, calls handleConnectionState
    // and emits no further state itself. On success it publishes the data, recomputes download
    // statuses and then refreshes playback status.
    private suspend fun loadData() {
        withContext(Dispatchers.IO) {
            emitState(PlaylistState.Loading)
            try {
                playlistState = fetchPlaylist()
            } catch (e: Exception) {
                Logger.error(e, "Failed to load playlist details, id $playlistId")
                handleConnectionState()
                return@withContext
            }

            emitState(PlaylistState.LoadedData(playlistState))
            updateDownloadStatus()
            // refreshTrackStatus is launched on viewModelScope, so it runs on the main dispatcher
            // after this IO block is queued, rather than inside the IO block.
            viewModelScope.launch {
                refreshTrackStatus()
            }
        }
    }

    // Reloading here replaces data that fetchPlaylist read from the offline library while
    // disconnected with the server copy.
    override suspend fun onReconnected() {
        loadData()
    }

    override fun showOffline() {
        viewModelScope.launch {
            uiEvents.emit(PlaylistEvent.NoConnectionError2)

        }
    }

    override fun showError() {
        viewModelScope.launch {
            uiEvents.emit(PlaylistEvent.UnexpectedError)

        }
    }

    // Unregisters both listeners added in init, so the player and the offline library stop calling
    // back into a cleared model.
    override fun onCleared() {
        playbackManager.removeListener(playbackListener)
        localPlaylists.removeListener(downloadListener)
        super.onCleared()
    }

    override suspend fun handleEvent(event: PlaylistAction) {
        when (event) {
            PlaylistAction.Load -> loadData()
            PlaylistAction.DeletePlaylist -> deletePlaylist()
            PlaylistAction.Download -> download()
            PlaylistAction.RemoveDownload -> removeDownload()
            PlaylistAction.PlayAll -> playAll()
            PlaylistAction.StartDownload -> startDownloadAll()
            is PlaylistAction.PlayTrack -> playTrack(event.index)
            is PlaylistAction.DeleteTrack -> deleteTrack(event.trackId)
            is PlaylistAction.RetryDownload -> retryDownload(event.trackId)
            PlaylistAction.SaveToMyPlaylists -> saveToMyPlaylists()
        }
    }

    private val playbackListener =
        object : PlaybackEventAdapter() {
            override fun onPlaybackChanged() {
                refreshTrackStatus()
            }
        }

    // Both play handlers do nothing until a loaded playlist provides a media container. playTrack
    // passes the index through without checking its range.
    private fun playAll() {
        val container = playlistState.mediaContainer ?: return
        playContainerManager.playContainerAt(container)
    }

    private fun playTrack(index: Int) {
        val container = playlistState.mediaContainer ?: return
        playContainerManager.playContainerAt(container, index)
    }

    // Removes every track in the current snapshot from offline storage for this user, then
    // recounts statuses so the screen reflects the change.
    private suspend fun removeDownload() = withContext(Dispatchers.IO) {
        val ids: List<String> = playlistState.tracks.map { it.id }
        localPlaylists.removeOfflineTracks(playlistState.playlistId, ids, currentUserId())
        updateDownloadStatus()
    }

    // Re-queues a single track. When offline, it only emits the offline event. An id missing from
    // the snapshot, or an entry without a track object, ends silently.
    private suspend fun retryDownload(trackId: String) {
        withContext(Dispatchers.IO) {
            if (!connectivityMonitor.isConnected()) {
                showOffline()
                return@withContext
            }
            val track = playlistState.tracks.find { it.id == trackId }?.track ?: return@withContext
            localPlaylists.markTrackOffline(track, coreController.userEmail)

            updateDownloadStatus()
        }
    }

    private val downloadListener =
        object : PlaybackProgressListener {
            // Progress ticks only adjust one track's percentage. Completion, whether or not it
            // succeeded, triggers a full recount through updateDownloadStatus.
            override fun onProgress(trackId: String, progress: Int) {
                viewModelScope.launch {
                    updateTrackDownloadStatus(trackId, progress)
                }
            }

            override fun onComplete(trackId: String, isSuccess: Boolean) {
                viewModelScope.launch {
                    updateDownloadStatus()
                }
            }
        }

    // Kotlin runs property initializers and init blocks in declaration order. Both listeners are
    // declared above, so they are already set when registered here. Moving this block above them
    // would register nulls.
    init {
        playbackManager.addListener(playbackListener)
        localPlaylists.addListener(downloadListener)
    }

    // Starts playback at a random track and turns shuffle on once playback begins.
    private fun startDownloadAll() {
        // Random.nextInt throws when the track list is empty, so an empty list returns early.
        if (playlistState.tracks.isEmpty()) return
        // For example, with 12 tracks this picks an index from 0 to 11. The index is chosen before
        // the container check.
        val index = Random.nextInt(playlistState.tracks.size)
        val container = playlistState.mediaContainer ?: return
        playContainerManager.playContainerAt(container, index) {
            playbackManager.setShuffleModeEnabled(true)
        }
    }

    // Recomputes each track's load status and the playlist-level status from the offline library
    // in one locked pass. When the playlist is not offline, every track is reset to NOT_LOADED and
    // the status becomes NotDownloaded. Otherwise, each track gets its stored state. The early
    // return on an empty list also keeps the division below from dividing by zero.
    private suspend fun updateDownloadStatus() {
        withContext(Dispatchers.IO) { synchronized(stateLock) {
            if (playlistState.tracks.isEmpty()) return@withContext
            val isPlaylistOffline = localPlaylists.isPlaylistOffline(playlistId)

            val updatedTracks =
                playlistState.tracks.map { track ->
                    val status = if (isPlaylistOffline) {
                        localPlaylists.getTrackState(track.id)
                    } else {
                        LoadStatus.NOT_LOADED
                    }

                    track.copy(
                        trackInfo = status)
                }

            if (!isPlaylistOffline) {
                playlistState = playlistState.copy(downloadStatus = DownloadStatus.NotDownloaded,
                    tracks = updatedTracks)
                emitState(PlaylistState.LoadedData(playlistState))
                return@withContext
            }

            // Share of tracks whose load status code is 8 or 16
            val size = updatedTracks.size.toFloat()
            val downloaded =
                updatedTracks.count { it.trackInfo?.getCode() == 8 }
                    .toFloat()
            val downloading =
                updatedTracks.count { it.trackInfo?.getCode() == 16 }
                    .toFloat()
            // For example, 10 tracks with 3 at code 8 and 2 at code 16 give (3 + 2) / 10 × 100 =
            // 50, which becomes InProgress(50). Only when all 10 match does progress reach 100 and
            // the status become Downloaded. toInt truncates, so 1 of 3 gives 33.
            val progress = ((downloaded + downloading) / size) * MAX_PERCENT

            val status =
                if (progress >= MAX_PERCENT) {
                    DownloadStatus.Downloaded
                } else {
                    DownloadStatus.InProgress(progress = progress.toInt())
                }

            playlistState =
                playlistState.copy(
                    downloadStatus = status,
                    tracks = updatedTracks)
            emitState(PlaylistState.LoadedData(playlistState))
        } }
    }

    companion object {
        private const val MAX_PERCENT = 100.0f
    }


    // Neither suspending nor switched to IO, it runs on the caller's thread: the thread that
    // delivers the playback callback, or the main dispatcher when launched from loadData. Each
    // track's index in the current snapshot is passed to resolveTrackState.
    private fun refreshTrackStatus() { synchronized(stateLock) {
        val refreshed =
            playlistState.tracks.mapIndexed { index, track ->
                val statusInfo =
                    trackStateProvider.resolveTrackState(
                        trackId = track.id,
                        index = index)

                track.copy(
                    trackState = statusInfo)
            }

        playlistState = playlistState.copy(tracks = refreshed)
        emitState(PlaylistState.LoadedData(playlistState))
    } }

    // Progress is only updated in steps of 10.
    private suspend fun updateTrackDownloadStatus(trackId: String, progress: Int) {
        // For example, progress 47 gives 47.mod(10) = 7 and a tracked value of 40. A later 49 also
        // maps to 40 and returns without emitting, while 50 emits. Unlike %, mod stays
        // non-negative here, so -3 maps to -10.
        withContext(Dispatchers.IO) { synchronized(stateLock) {
            val track = playlistState.tracks.find { it.id == trackId } ?: return@withContext
            val currentProgress = progress.mod(10)
            val trackedProgress = progress - currentProgress
            if (track.downloadProgress == trackedProgress) return@withContext
            val tracks = playlistState.tracks.toMutableList()
            val index =
                tracks.indexOf(track).let { idx -> if (idx == -1) return@withContext else idx }
            tracks[index] = track.copy(downloadProgress = trackedProgress)
            playlistState = playlistState.copy(tracks = tracks)
            emitState(PlaylistState.LoadedData(playlistState))
        } }
    }

    // Success first syncs the new playlist into the offline library for the current user, then
    // resumes with its id. Failure resumes with IllegalStateException, which saveToMyPlaylists
    // catches. suspendCoroutine allows each continuation to be resumed only once.
    private suspend fun createPlaylist(playlistName: String): String =
        suspendCoroutine { cont ->
            coreController.createPlaylist(
                this,
                playlistName,
                { playlist ->
                    localPlaylists.syncPlaylist2(playlist, currentUserId())
                    cont.resume(playlist.id)
                },
                {
                    cont.resumeWithException(IllegalStateException())
                })
        }

    // Does not suspend until the repository answers. It returns once the request is issued, and
    // the callbacks later emit Deleted or call handleConnectionState.
    private suspend fun deletePlaylist() {
        withContext(Dispatchers.IO) {
            emitState(PlaylistState.Loading)

            coreController.deletePlaylist(
                this,
                playlistState.playlistId,
                playlistState.tracks.map { it.id },
                {
                    emitState(PlaylistState.Deleted)
                },
                {
                    handleConnectionState()
                })
        }
    }

    // Saves the remaining ids as the playlist's track list through requestDownload, then reloads.
    // removeIf drops every entry with that id, so duplicates go together, and an unknown id saves
    // the list unchanged.
    private suspend fun deleteTrack(trackId: String) {
        withContext(Dispatchers.IO) {
            emitState(PlaylistState.Loading)

            val newTrackList = playlistState.tracks.toMutableList()
            newTrackList.removeIf { it.id == trackId }
            try {
                requestDownload(newTrackList)
            } catch (e: Exception) {
                Logger.error(e, "Failed to delete track (id $trackId) from playlist (id $playlistId)")
                handleConnectionState()
                return@withContext
            }

            loadData()
        }
    }

    // Marks the whole playlist offline with its current track count, tells the UI how many tracks
    // were queued, then recounts statuses.
    private suspend fun download() {
        withContext(Dispatchers.IO) {
            if (!connectivityMonitor.isConnected()) {
                showOffline()
                return@withContext
            }

            localPlaylists.markPlaylistOffline(
                playlistState.playlistId,
                playlistState.tracks.size,
                currentUserId())
            uiEvents.emit(PlaylistEvent.DownloadStarted(playlistState.tracks.size))
            updateDownloadStatus()
        }
    }

    // Creates a playlist under a unique name derived from the header and appends the current
    // tracks. It then points playlistId at the result and clears isShared, so loadData fetches the
    // new private copy. An empty playlist is ignored before Loading is emitted. If creation
    // succeeds but appending fails, the new id is not adopted and the screen stays on the original
    // playlist.
    private suspend fun saveToMyPlaylists() {
        withContext(Dispatchers.IO) {
            if (playlistState.tracks.isEmpty()) {
                return@withContext
            }

            emitState(PlaylistState.Loading)

            val name =
                coreController.uniquePlaylistName(
                    playlistState.header.name)
            val newPlaylistId =
                try {
                    val createdPlaylistId = createPlaylist(playlistName = name)
                    // The id adopted is the one returned with the append result, not
                    // createdPlaylistId directly.
                    copyToPlaylist(newPlaylistId = createdPlaylistId)
                } catch (e: Exception) {
                    Logger.error(e, "Failed to save shared playlist, id $playlistId")
                    handleConnectionState()
                    return@withContext
                }

            playlistId = newPlaylistId
            isShared = false
            loadData()
        }
    }

    private suspend fun copyToPlaylist(newPlaylistId: String): String =
        suspendCoroutine { cont ->
            coreController.appendTracksToPlaylist(
                this,
                newPlaylistId,
                playlistState.tracks.map { it.id }.toTypedArray(),
                {
                    cont.resume(it.id)
                },
                {
                    cont.resumeWithException(IllegalStateException())
                })
        }


    // Shared playlists always come from the public endpoint, even without connectivity, and are
    // converted with the extra true argument. Private ones come from the server when connected;
    // otherwise they are read from the offline library for the current user.
    private suspend fun fetchPlaylist(): PlaylistDetailsLoadedData {
        return suspendCoroutine { cont ->
            if (isShared) {
                coreController.loadPublicPlaylist(
                    this,
                    playlistId,
                    {
                        cont.resume(
                            it.toLoadedData(localPlaylists, true))
                    },
                    {
                        cont.resumeWithException(IllegalStateException())
                    })
                // Returning here keeps the private branch below from resuming the same
                // continuation a second time.
                return@suspendCoroutine
            }

            if (connectivityMonitor.isConnected()) {
                coreController.loadPlaylist(
                    this,
                    playlistId,
                    {
                        cont.resume(
                            it.toLoadedData(localPlaylists))
                    },
                    {
                        cont.resumeWithException(IllegalStateException())
                    })
            } else {
                // This branch resumes immediately. An exception thrown by getPlaylist or
                // toLoadedData propagates out of suspendCoroutine to the catch in loadData.
                cont.resume(
                    localPlaylists
                        .getPlaylist(playlistId, currentUserId())
                        .toLoadedData(localPlaylists))
            }
        }
    }

    // Resumes with Unit on success and with IllegalStateException on failure, which deleteTrack
    // catches.
    private suspend fun requestDownload(newTrackList: MutableList<TrackData>): Unit =
        suspendCoroutine { cont ->
            coreController.savePlaylist(
                this,
                playlistId,
                newTrackList.map { it.id }.toTypedArray(),
                {
                    cont.resume(Unit)
                },
                {
                    cont.resumeWithException(IllegalStateException())
                })
        }

    // The user email is passed as the user argument to the offline-library calls that take one.
    private fun currentUserId(): String = coreController.userEmail
}
