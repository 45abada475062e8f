/*
 * Loads an artist's videos for a chosen sort order and publishes the outcome as a sequence of
 * states. A LoadData event reaches loadData, which emits Loading, records the option, and calls
 * the use case with a list that collects request errors. If any error was collected, the first one
 * goes to handleError; otherwise the releases are grouped into sort sections and emitted together
 * as LoadedData. The last option is kept so that a reconnect repeats the same request.
 */
package app.sorting

import app.mvi.BaseViewModel
import app.release.ReleaseData
import result.ApiResult
import app.sorting2.SortingSectionData
import app.ui.sort.AlbumSortOption
import app.util.ConnectivityMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrowseVideosViewModel(
    private val artistId: String,
    private val getArtistVideosUseCase: GetArtistVideosUseCase,
    connectivityMonitor: ConnectivityMonitor
) : BaseViewModel<BrowseVideosViewModel.Event, BrowseVideosViewModel.State>(
    connectivityMonitor = connectivityMonitor
) {
    /**
     * Starts as RecentlyAdded until the first LoadData; read by getSortingSections and by
     * onReconnected.
     */
    private var sortingOption: AlbumSortOption = AlbumSortOption.RecentlyAdded

    private suspend fun getSortingSections(
        releases: List<ReleaseData>
    ): List<SortingSectionData> = withContext(Dispatchers.Default) {
        // This reads the field rather than taking a parameter, so loadData must set the field
        // first. RecentlyAdded produces no sections.
        val sections = when (sortingOption) {
            AlbumSortOption.RecentlyAdded -> emptyList()
            AlbumSortOption.Location -> SortingUtils.getSortingSectionsByCity(releases)
            AlbumSortOption.Oldest -> SortingUtils.getSortingSectionsByOldest(releases)
            AlbumSortOption.Newest -> SortingUtils.getSortingSectionsByNewest(releases)
        }.mapIndexed { i, str -> SortingSectionData(str, i == 0) }
        sections
    }

    private suspend fun loadData(
        sortingOption: AlbumSortOption
    ) = withContext(Dispatchers.IO) {
        emitState(State.Loading)
        // This is stored before the request, so a reconnect after a failed load retries the same
        // option.
        this@BrowseVideosViewModel.sortingOption = sortingOption

        // Failed requests are collected here instead of being thrown.
        val errors = mutableListOf<ApiResult.Error<*>>()
        val releases = getArtistVideosUseCase.loadVideos(
            artistId, sortingOption, errors
        )

        // Any releases returned alongside errors are discarded, and only the first error is passed
        // on.
        if (errors.isNotEmpty()) {
            handleError(errors.first())
            return@withContext
        }

        val sections = getSortingSections(releases)
        emitState(State.LoadedData(releases, sections))
    }

    override suspend fun onReconnected() {
        loadData(sortingOption)
    }

    override fun showOffline() {
        emitState(State.Failed)
    }

    override fun showError() {
        emitState(State.Dismissed)
    }

    override fun getInitialState(): State = State.Initial

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadData -> loadData(event.sortingOption)
        }
    }

    sealed class Event {
        data class LoadData(
            val sortingOption: AlbumSortOption
        ) : Event()
    }

    sealed class State {
        object Initial : State()

        object Loading : State()

        object Failed : State()

        object Dismissed : State()

        data class LoadedData(
            val releases: List<ReleaseData>,
            val sortingSections: List<SortingSectionData>
        ) : State()
    }
}
