/*
 * A ViewModelProvider.Factory created through Dagger assisted injection. It combines the injected
 * catalog, offline library, connectivity, playback and track state services with the playlist id
 * and shared flag passed in by the caller. create hands all of these to a new
 * PlaylistDetailsViewModel.
 */
package app.playlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.playback.core.PlayerControl
import app.playback7.PlaybackLauncher
import app.util.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager
import trackstate.TrackStateProvider

class PlaylistDetailsViewModelFactory @AssistedInject constructor(
    private val coreController: CatalogRepository,
    private val localPlayListsController: OfflineLibraryManager,
    private val connectivityMonitor: ConnectivityMonitor,
    private val playContainerManager: PlaybackLauncher,
    private val playbackManager: PlayerControl,
    private val trackStateProvider: TrackStateProvider,
    @Assisted private val playlistId: String,
    @Assisted private val isShared: Boolean
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so this always builds a PlaylistDetailsViewModel. The unchecked cast
     * means that asking for any other ViewModel type fails with a ClassCastException where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PlaylistDetailsViewModel(
            coreController = coreController,
            localPlaylists = localPlayListsController,
            connectivityMonitor = connectivityMonitor,
            playContainerManager = playContainerManager,
            playbackManager = playbackManager,
            trackStateProvider = trackStateProvider,
            playlistId = playlistId,
            isShared = isShared
        ) as T
    }
}
