/*
 * Drives a paged grid of releases for one ViewAllMode. A Pager built from that mode streams
 * ReleaseData. Events, passed in through handleEvent, move a separate screen state between
 * loading, success and error after a connectivity check. It overrides the base class's reconnect,
 * offline and error hooks to emit fixed states.
 */
package app.viewall

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import app.mvi.BaseViewModel
import app.release.ReleaseData
import app.util.ConnectivityMonitor
import app.viewall2.ViewAllPagingSourceFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GridViewAllViewModel @Inject constructor(
    connectivityMonitor: ConnectivityMonitor,
    gridViewAllPagingSourceProvider: ViewAllPagingSourceFactory,
    mode: ViewAllMode
) : BaseViewModel<GridViewAllViewModel.ViewAllEvent,
        GridViewAllViewModel.ViewAllState>(connectivityMonitor) {

    /**
     * The factory lambda makes a new PagingSource each time the Pager needs a new generation.
     * cachedIn keeps loaded pages for new collectors until viewModelScope is cancelled.
     */
    val pagingData: Flow<PagingData<ReleaseData>> = Pager(
        config = gridViewAllPagingSourceProvider.createPagingConfig(mode = mode),
        pagingSourceFactory = {
            gridViewAllPagingSourceProvider.createPagingSource(mode = mode)
        }
    ).flow
        .cachedIn(viewModelScope)

    override fun getInitialState(): ViewAllState = ViewAllState.InitialState

    override suspend fun handleEvent(event: ViewAllEvent) {
        when (event) {
            ViewAllEvent.IdleEvent -> Unit
            ViewAllEvent.LoadEvent -> loadData()
            // ClickEvent is handed to the base class's handleConnectionState, and IdleEvent does
            // nothing.
            ViewAllEvent.ClickEvent -> handleConnectionState()
        }
    }

    /**
     * Runs on the IO dispatcher and emits LoadingState first. It then emits ErrorState through
     * showOffline when offline, or SuccessState when connected.
     */
    private suspend fun loadData() = withContext(Dispatchers.IO) {
        when {
            else -> {
                emitState(ViewAllState.LoadingState)
                when {
                    !connectivityMonitor.isConnected() -> {
                        showOffline()
                        return@withContext
                    }
                    else -> emitState(ViewAllState.SuccessState)
                }
            }
        }
    }

    override suspend fun onReconnected() {
        emitState(ViewAllState.SuccessState)
    }

    override fun showOffline() {
        emitState(ViewAllState.ErrorState)
    }

    /**
     * Generic errors map to EmptyState, while the offline path maps to ErrorState.
     */
    override fun showError() {
        emitState(ViewAllState.EmptyState)
    }

    sealed class ViewAllState {
        object InitialState : ViewAllState()
        object LoadingState : ViewAllState()
        object ErrorState : ViewAllState()
        object SuccessState : ViewAllState()
        object EmptyState : ViewAllState()
    }

    sealed class ViewAllEvent {
        object IdleEvent : ViewAllEvent()
        object LoadEvent : ViewAllEvent()
        object ClickEvent : ViewAllEvent()
    }
}
