/*
 * Lets ViewModelProvider build a GridViewAllViewModel for one assisted mode, passing through the
 * injected dependencies. create ignores modelClass and casts, so it may only be asked for
 * GridViewAllViewModel.
 */
package app.viewall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ConnectivityMonitor
import app.viewall2.ViewAllPagingSourceFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class GridViewAllViewModelFactory @AssistedInject constructor(
    private val connectivityMonitor: ConnectivityMonitor,
    private val gridViewAllPagingSourceProvider:
    ViewAllPagingSourceFactory,
    @Assisted private val mode: ViewAllMode
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GridViewAllViewModel(
        connectivityMonitor,
        gridViewAllPagingSourceProvider, mode
    ) as T
}
