/*
 * Wires the Browse tab's views to BrowseViewModel. Focusing the query box switches to search mode
 * and asks for the history; submitting a query, by the keyboard's search action or Enter, runs
 * search; render turns each State into the spinner, a dialog, the hint view or the adapter's list.
 * One adapter shows both history and results. Its listener either asks the view model for an
 * artist, whose Effect.ShowArtistReleases then opens that artist, or opens the results screen.
 * Cancel clears the query and brings the tiles back.
 */
package net.bravatec.livephish.ui.browse

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BrowseFragmentBinding
import app.mvi.BaseViewModel
import app.navigation.ScreenNavigator
import app.navigation.tabs.TabHeaderBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.browse.BrowseViewModel.Effect
import net.bravatec.livephish.ui.browse.BrowseViewModel.Event
import net.bravatec.livephish.ui.browse.BrowseViewModel.State
import net.bravatec.livephish.backend.apimodel.containers.SearchResponse
import search.adapter.BrowseAdapter
import search.adapter.SearchItem
import search.adapter.SearchListener

/**
 * The Browse tab: the search box with its history and results, and the browse-by tiles.
 */
@AndroidEntryPoint
class BrowseFragment : BrowseBaseFragment<BrowseFragmentBinding, State>(BrowseFragmentBinding::inflate) {

    companion object {
        /** Shorter queries are not sent. */
        const val MIN_QUERY_LENGTH = 3

        fun newInstance(): BrowseFragment = BrowseFragment()
    }

    @Inject lateinit var navigator: ScreenNavigator

    @Inject lateinit var tabHeaderHelper: TabHeaderBinder

    private val browseViewModel: BrowseViewModel by viewModels()

    override val viewModel: BaseViewModel<*, State>
        get() = browseViewModel

    private val searchListener = object : SearchListener {
        override fun onResultSelected(result: SearchItem.SearchResult) {
            // A single artist opens that artist's releases; anything else lists what matched.
            if (result.matchType == SearchResponse.ARTIST) {
                browseViewModel.processEvent(Event.SearchArtistByName(result.title))
            } else {
                navigator.showSearchResults(result)
            }
        }

        // The chosen text goes into the box first, so the box shows what was searched.
        override fun onQuerySubmitted(query: String) {
            getBinding().edittextQuery.setText(query)
            search(query)
        }
    }

    /**
     * Built once per fragment and attached again to each new view.
     */
    private val searchAdapter by lazy { BrowseAdapter(searchListener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        // The header's action opens settings.
        tabHeaderHelper.bindHeader(R.string.browse) { navigator.openSettings() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = searchAdapter
        binding.tileByArtist.setOnClickListener { navigator.openHome() }
        binding.tileBySong.setOnClickListener { navigator.openPlaylists() }
        binding.tileByTour.setOnClickListener { navigator.openDiscover() }
        binding.tileByYear.setOnClickListener { navigator.openFavorites() }
        binding.tileByAlbum.setOnClickListener { navigator.openBrowseByAlbum() }
        // Gaining focus is enough to enter search mode and load the history; losing focus does not
        // leave it, only Cancel does.
        binding.edittextQuery.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showSearch()
        }
        // Covers the keyboard's search action and a hardware Enter key. Checking ACTION_DOWN keeps
        // the key's release from searching a second time. Returning submitted consumes only those
        // actions, so other editor actions keep their default handling.
        binding.edittextQuery.setOnEditorActionListener { textView, actionId, event ->
            val submitted = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (submitted) search(textView.text?.toString().orEmpty())
            submitted
        }
        binding.buttonCancel.setOnClickListener { hideSearch() }
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED, so an artist is
            // opened only while the screen is visible.
            browseViewModel.effects.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { effect ->
                when (effect) {
                    is Effect.ShowArtistReleases -> navigator.openArtist(effect.id, effect.name)
                }
            }
        }
    }

    /**
     * loadHistory is false for a search, because LoadSearchHistory would otherwise replace the
     * results.
     */
    private fun showSearch(loadHistory: Boolean = true) {
        val binding = getBinding()
        binding.groupBrowseBy.isVisible = false
        binding.textBrowseBy.isVisible = false
        binding.buttonCancel.isVisible = true
        binding.recyclerView.isVisible = true
        if (loadHistory) browseViewModel.processEvent(Event.LoadSearchHistory)
    }

    private fun hideSearch() {
        val binding = getBinding()
        // Focus is cleared after the text, so the next tap on the box gains focus again and
        // re-enters search mode.
        binding.edittextQuery.setText("")
        binding.edittextQuery.clearFocus()
        binding.buttonCancel.isVisible = false
        binding.recyclerView.isVisible = false
        binding.viewNoResults.isVisible = false
        binding.groupBrowseBy.isVisible = true
        binding.textBrowseBy.isVisible = true
    }

    private fun search(query: String) {
        val trimmed = query.trim()
        // A search shows its own answer (or the hint): the history's state would hide the hint.
        showSearch(loadHistory = false)
        // Length is counted after trimming: "  ab " has 2 characters, so it shows the
        // minimum-characters hint and sends nothing, while "abc" is sent.
        if (trimmed.length < MIN_QUERY_LENGTH) {
            getBinding().recyclerView.isVisible = false
            getBinding().viewNoResults.isVisible = true
            getBinding().viewNoResults.showMinimumCharacters()
            return
        }
        browseViewModel.processEvent(Event.Search(trimmed))
    }

    override fun render(state: State) {
        val binding = getBinding()
        when (state) {
            State.Idle -> Unit
            State.Loading -> {
                // Hides the hint so that an earlier message does not stay visible under the
                // spinner.
                binding.viewNoResults.isVisible = false
                showLoading()
            }
            // Offline shows the dialog and drops the spinner; Empty shows the base fragment's
            // error state.
            State.Offline -> showOfflineDialog().also { hideLoading() }
            State.Empty -> showErrorState()
            is State.LoadedSearchHistory -> {
                hideLoading()
                // History always hides the hint and leaves the list's visibility as showSearch set
                // it.
                binding.viewNoResults.isVisible = false
                searchAdapter.submitList(state.history)
            }
            is State.LoadedSearchResults -> {
                hideLoading()
                // An empty result list swaps the list for the no-results message; a list with any
                // items shows the list again and hides the message.
                binding.viewNoResults.isVisible = state.data.isEmpty()
                binding.recyclerView.isVisible = state.data.isNotEmpty()
                if (state.data.isEmpty()) binding.viewNoResults.showNoResults()
                searchAdapter.submitList(state.data)
            }
        }
    }
}
