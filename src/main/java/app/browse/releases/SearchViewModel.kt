/*
 * Holds the releases loaded so far and adds one page of PAGE_SIZE at a time, starting at the
 * offset given by the count already held. Load, ToggleSort and reconnecting all clear the list and
 * start over from offset zero. LoadMore requests another page only while fewer than total releases
 * are held. Each successful page emits a fresh copy of the whole list together with whether more
 * remain.
 */
package app.browse.releases

import app.converter.toEventItem
import app.mvi.BaseViewModel
import app.release.ReleaseData
import app.util.ConnectivityMonitor
import browse.strategy2.BrowseStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResult

/**
 * The releases of one artist, song, tour, year or album, or of a manual search, read page by page
 * through the browse strategy.
 */
class SearchViewModel(
    connectivityMonitor: ConnectivityMonitor,
    private val strategy: BrowseStrategy,
    private val entry: String
) : BaseViewModel<SearchViewModel.Event, SearchViewModel.State>(connectivityMonitor) {

    private val releases = mutableListOf<ReleaseData>()
    /**
     * Int.MAX_VALUE stands for an unknown total, so LoadMore is allowed until a page sets the real
     * one.
     */
    private var total = Int.MAX_VALUE
    /**
     * Set around the search call, so a LoadMore that arrives meanwhile returns without starting a
     * second load.
     */
    private var loading = false

    override fun getInitialState(): State = State.Idle

    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.Load -> reload()
            Event.LoadMore -> if (releases.size < total) loadPage()
            Event.ToggleSort -> {
                strategy.toggleActive()
                reload()
            }
        }
    }

    private suspend fun reload() {
        releases.clear()
        total = Int.MAX_VALUE
        emitState(State.Loading)
        loadPage()
    }

    private suspend fun loadPage() = withContext(Dispatchers.IO) {
        if (loading) return@withContext
        // When offline the page is not requested and loading stays false, so a later event can try
        // again.
        if (!connectivityMonitor.isConnected()) {
            showOffline()
            return@withContext
        }
        loading = true
        val result = strategy.search(entry, releases.size, PAGE_SIZE)
        loading = false
        when (result) {
            is ApiResult.Success -> {
                val page = result.value
                // A short page is the last one, whatever total the strategy reported.
                total = if (page.items.size < PAGE_SIZE) releases.size + page.items.size else page.total
                releases.addAll(page.items.map { it.toEventItem() })
                emitState(
                    if (releases.isEmpty()) State.Empty
                    else State.LoadedData(releases.toList(), releases.size < total)
                )
            }
            is ApiResult.Error<*> -> handleError(result)
        }
    }

    override suspend fun onReconnected() = reload()

    override fun showOffline() {
        emitState(State.Offline)
    }

    override fun showError() {
        emitState(State.Error)
    }

    sealed class Event {
        object Load : Event()
        object LoadMore : Event()
        object ToggleSort : Event()
    }

    sealed class State {
        object Idle : State()
        object Loading : State()
        object Empty : State()
        object Offline : State()
        object Error : State()
        data class LoadedData(val releases: List<ReleaseData>, val hasMore: Boolean) : State()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
