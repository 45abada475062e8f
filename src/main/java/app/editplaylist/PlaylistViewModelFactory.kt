/*
 * ViewModel factory built through Dagger assisted injection. It combines the injected catalog,
 * offline-library and connectivity dependencies with a playlist id supplied at runtime to create
 * EditPlaylistViewModel.
 */
package app.editplaylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager

class PlaylistViewModelFactory @AssistedInject constructor(
    private val coreController: CatalogRepository,
    private val localPlayListsController: OfflineLibraryManager,
    private val connectivityMonitor: ConnectivityMonitor,
    @Assisted private val playlistId: String
) : ViewModelProvider.Factory {
    /**
     * Only EditPlaylistViewModel should be requested: modelClass is not checked, and the unchecked
     * cast to T leaves any type mismatch to surface at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditPlaylistViewModel(
            coreController,
            localPlayListsController,
            connectivityMonitor,
            playlistId,
        ) as T
    }
}
