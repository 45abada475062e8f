/*
 * Builds AddToPlaylistViewModel from the injected catalog, offline-library and connectivity
 * dependencies. The track IDs are supplied at creation through the assisted factory.
 */
package app.stash.addToPlaylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager

class TrackViewModelFactory @AssistedInject constructor(
    private val coreController: CatalogRepository,
    private val localPlayListsController: OfflineLibraryManager,
    private val connectivityMonitor: ConnectivityMonitor,
    @Assisted private val tracksIds: Array<String>,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: every request returns an AddToPlaylistViewModel, cast to T
     * unchecked.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AddToPlaylistViewModel(
        coreController,
        localPlayListsController,
        connectivityMonitor,
        tracksIds,
    ) as T
}
