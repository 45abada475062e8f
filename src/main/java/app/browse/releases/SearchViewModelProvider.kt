/*
 * Supplies SearchViewModel instances that combine an injected connectivity monitor with the
 * strategy and entry passed through the assisted factory.
 */
package app.browse.releases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ConnectivityMonitor
import browse.strategy2.BrowseStrategy
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class SearchViewModelProvider @AssistedInject constructor(
    private val connectivityMonitor: ConnectivityMonitor,
    @Assisted private val strategy: BrowseStrategy,
    @Assisted private val entry: String
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, a SearchViewModel is returned, so this factory suits only
     * that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SearchViewModel(connectivityMonitor, strategy, entry) as T
}
