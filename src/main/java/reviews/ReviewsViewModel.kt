/*
 * Loads one release's reviews on refresh or reconnect and publishes them as view states. Each load
 * emits LoadingState first. It then emits OfflineState without a connection, ErrorState if the use
 * case throws, and otherwise LoadedData holding the converted release and its reviews.
 */
package reviews

import app.converter.toEventItem as toShowItem
import app.detail.model.ReviewData
import logging.Logger
import app.mvi.BaseViewModel
import app.release2.LoadReleaseDetailsUseCase
import app.util.ConnectivityMonitor
import app.util2.DateUtils.reformatDate

class ReviewsViewModel(
    connectivityMonitor: ConnectivityMonitor,
    private val loadReleaseDetailsUseCase: LoadReleaseDetailsUseCase,
    private val releaseId: String
) : BaseViewModel<ReviewsViewModel.ViewEvent, ReviewsViewModel.ViewState>(connectivityMonitor) {

    override fun getInitialState(): ViewState = ViewState.IdleState

    /**
     * Each call runs a full reload, starting again from LoadingState.
     */
    override suspend fun onReconnected() {
        loadData()
    }

    override suspend fun handleEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.RefreshEvent -> loadData()
        }
    }

    private suspend fun loadData() {
        emitState(ViewState.LoadingState)

        // This check comes after LoadingState is emitted, so the UI leaves its previous state
        // before it shows OfflineState.
        if (!connectivityMonitor.isConnected()) {
            showOffline()
            return
        }

        val showDetails = try {
            loadReleaseDetailsUseCase.loadRelease(releaseId)
        } catch (e: Exception) {
            Logger.error(e, "Failed to load reviews for release id $releaseId")
            showError()
            return
        }

        // Only each review's date is reformatted; reviewer name and text pass through unchanged,
        // in their original order.
        val reviews = showDetails.getReviews().map { review ->
            ReviewData(
                reformatDate(review.date),
                review.reviewerName,
                review.text
            )
        }

        val reviewsData = ReleaseReviewsData(
            releaseData = showDetails.toShowItem(),
            reviews = reviews
        )

        emitState(ViewState.LoadedData(releaseReviewsData = reviewsData))
    }

    override fun showOffline() {
        emitState(ViewState.OfflineState)
    }

    override fun showError() {
        emitState(ViewState.ErrorState)
    }

    sealed class ViewEvent {
        object RefreshEvent : ViewEvent()
    }

    sealed class ViewState {
        /**
         * Only the initial state; loadData never emits it again.
         */
        object IdleState : ViewState()

        object LoadingState : ViewState()

        data class LoadedData(val releaseReviewsData: ReleaseReviewsData) : ViewState()

        object OfflineState : ViewState()

        object ErrorState : ViewState()
    }
}
