/*
 * Creates ReviewsViewModel for one release by combining injected dependencies with the release id
 * passed through the assisted factory.
 */
package reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.release2.LoadReleaseDetailsUseCase
import app.util.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ReviewsViewModelFactoryImpl @AssistedInject constructor(
    private val connectivityMonitor: ConnectivityMonitor,
    private val loadReleaseDetailsUseCase: LoadReleaseDetailsUseCase,
    @Assisted private val releaseId: String,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read: each call returns a new ReviewsViewModel with the same release id,
     * cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = ReviewsViewModel(
            connectivityMonitor = connectivityMonitor,
            loadReleaseDetailsUseCase = loadReleaseDetailsUseCase,
            releaseId = releaseId
        )

        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
