/*
 * Adapts BrowseVideosViewModel to Android's ViewModelProvider. The artist id is passed in per use
 * through the assisted factory, and Dagger injects the use case and connectivity monitor.
 */
package app.sorting

import app.util.ConnectivityMonitor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class BrowseVideosViewModelFactory @AssistedInject constructor(
    @Assisted private val artistId: String,
    private val getArtistVideosUseCase: GetArtistVideosUseCase,
    private val connectivityMonitor: ConnectivityMonitor
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; a BrowseVideosViewModel is always built and then cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T = BrowseVideosViewModel(
        artistId = artistId,
        getArtistVideosUseCase = getArtistVideosUseCase,
        connectivityMonitor = connectivityMonitor
    ) as T
}
