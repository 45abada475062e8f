/*
 * Drives the browse and search screen: handleEvent sends each Event to a suspend handler, which
 * emits a State through the base class or, for artist navigation, an Effect on a shared flow. When
 * the device is connected, a search adds a new query to the user's history, calls the catalog
 * repository with callbacks, and flattens the grouped results into headers and items. If the
 * results include artists, the full artist list is loaded into a cached field. A later
 * SearchArtistByName event reads that cache to find the artist id. If the cache lacks the name,
 * the event only reloads the list and emits no effect.
 */
package net.bravatec.livephish.ui.browse

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.container.ArtistInfo2
import app.container.SearchResponse2
import app.core.SearchResultListener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.BaseViewModel
import app.navigation.toSearchState
import net.bravatec.livephish.R
import net.bravatec.livephish.core.CatalogRepository
import app.preferences.UserPreferences
import search.adapter.SearchItem
import search.adapter.TextStyle

import app.util.ConnectivityMonitor

@HiltViewModel
class BrowseViewModel @Inject constructor(
    private val app: Application,
    private val userStorage: UserPreferences,
    private val coreController: CatalogRepository,
    connectivityMonitor: ConnectivityMonitor
) : BaseViewModel<BrowseViewModel.Event, BrowseViewModel.State>(connectivityMonitor) {

    sealed class Event {
        data class Search(val query: String) : Event()
        data class SearchArtistByName(val name: String) : Event()
        object LoadSearchHistory : Event()
    }

    sealed class State {
        object Idle : State()
        object Loading : State()
        object Offline : State()
        object Empty : State()
        data class LoadedSearchResults(val data: List<SearchItem>) : State()
        data class LoadedSearchHistory(val history: List<SearchItem>) : State()
    }

    sealed class Effect {
        data class ShowArtistReleases(val id: String, val name: String) : Effect()
    }

    /**
     * Effects are one-shot signals kept apart from State. With no replay, an effect emitted while
     * nothing collects is lost.
     */
    private val _effects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = _effects

    /**
     * This stays null until the success callback of loadAllArtists assigns it, and each successful
     * load replaces it.
     */
    private var artists: ArrayList<ArtistInfo2>? = null

    override fun getInitialState(): State = State.Idle

    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.LoadSearchHistory -> loadSearchHistory()
            is Event.Search -> performSearch(event.query)
            is Event.SearchArtistByName -> showArtistReleases(event.name)
        }
    }

    private suspend fun loadSearchHistory() = withContext(Dispatchers.IO) {
        // performSearch appends queries, so the history is stored oldest first. Reversing it shows
        // the newest first: ["a","b"] is listed as "b", "a".
        val history = (userStorage.searchHistory
            .map { SearchItem.RecentSearch(it) }).reversed()
        // An empty history gives an empty list, so a header is never shown without entries under
        // it.
        if (history.isEmpty()) {
            emitState(State.LoadedSearchHistory(emptyList()))
            return@withContext
        }
        val items = listOf(SearchItem.Header(app.getString(R.string.recent_searches), TextStyle.Recent)) + history
        emitState(State.LoadedSearchHistory(items))
    }

    private suspend fun loadAllArtists() = withContext(Dispatchers.IO) {
        // The callbacks are not suspend functions, so the error path launches a coroutine to reach
        // the base class's suspend error handling.
        coreController.loadArtists(app, this, { list ->
            this@BrowseViewModel.artists = list
        }, { errorMessage ->
            launch { handleNetworkError(errorMessage) }
        })
    }

    private suspend fun performSearch(query: String) = withContext(Dispatchers.IO) {
        // Loading is shown before the connectivity check, so when offline it is at once replaced
        // by Offline.
        emitState(State.Loading)

        if (!connectivityMonitor.isConnected()) {
            showOffline()
            return@withContext
        }

        val existing = userStorage.searchHistory.toMutableList()
        // A repeated query is not added again and keeps its first position in the history.
        if (!existing.contains(query)) {
            existing.add(query)
            userStorage.searchHistory = existing
        }

        val successCallback = object : SearchResultListener { override fun onSearchResults(
            shows: ArrayList<SearchResponse2>, artists2: ArrayList<SearchResponse2>, venues: ArrayList<SearchResponse2>,
            years: ArrayList<SearchResponse2>, songs: ArrayList<SearchResponse2>
        ) {
            // Artist hits start a refresh of the artist cache, which later artist-name events rely
            // on.
            if (artists2.isNotEmpty()) {
                viewModelScope.launch { loadAllArtists() }
            }

            // The order of this list sets the order of the sections on screen.
            val groups = listOf(
                app.getString(R.string.artists) to artists2,
                app.getString(R.string.songs) to shows,
                app.getString(R.string.locations) to venues,
                app.getString(R.string.performance_dates) to years,
                app.getString(R.string.album_titles) to songs
            )

            // Empty groups are dropped, and each remaining group becomes a header followed by its
            // items. For example, two artists and one venue give five entries: a header, two
            // items, a header, one item. If every group is empty, an empty list is emitted.
            val flat = groups
                .filter { it.second.isNotEmpty() }
                .flatMap { (title, list) ->
                    listOf(SearchItem.Header(title, TextStyle.Result)) +
                        list.map { it.toSearchState() }
                }

            emitState(State.LoadedSearchResults(flat))
        } }

        coreController.search(app, this, successCallback, { errorMessage ->
            launch { handleNetworkError(errorMessage) }
        }, query)
    }

    private suspend fun showArtistReleases(name: String) {
        // The name must match exactly, and the first matching artist is used.
        val match = artists?.firstOrNull { it.artistName() == name }
        if (match != null) {
            _effects.emit(Effect.ShowArtistReleases(match.artistId(), name))
        } else {
            // Artist list missing or without this name: reload it
            loadAllArtists()
        }
    }

    /**
     * Being offline maps to Offline, and any error maps to Empty. Reconnecting changes nothing.
     */
    override fun showOffline() { emitState(State.Offline) }
    override fun showError() { emitState(State.Empty) }
    override suspend fun onReconnected() { }
}
