/*
 * Builds BrowseByViewModel from the injected monitor and strategy provider, plus a mode supplied
 * at creation time.
 */
package app.browse.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ConnectivityMonitor
import browse.strategy.StrategyProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class BrowseByViewModelFactory @AssistedInject constructor(
    private val connectivityMonitor: ConnectivityMonitor,
    private val browseByStrategyFactory: StrategyProvider,
    @Assisted private val mode: BrowseMode
) : ViewModelProvider.Factory {

    /**
     * Any requested class gets a BrowseByViewModel, so a request for another ViewModel type fails
     * at the caller's cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BrowseByViewModel(connectivityMonitor, browseByStrategyFactory, mode) as T
    }
}
