/*
 * Shows a two-column grid of releases for the SearchBy kind in its arguments, paging through
 * SearchViewModel. The view model is built from the strategy for that kind and the entry argument;
 * for a manual search, any results passed in the arguments are handed to the strategy first. The
 * scroll listener asks for the next page when the last visible item is within one row of the end
 * and the last loaded state reported more. Tapping a tile opens that release. Sorting is offered
 * for every kind except manual search.
 */
package app.browse.releases

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.releases.SearchViewModel.Event
import app.browse.releases.SearchViewModel.State
import app.container.SearchResult
import app.databinding.BrowseReleasesBinding
import app.mvi.BaseViewModel
import app.navigation.ScreenNavigator
import app.release.ReleaseData
import app.release.ReleaseListener
import app.release.ReleasesAdapter
import browse.strategy2.ByManualSearchStrategy
import browse.strategy2.StrategyProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The releases of one artist, song, tour, year or album, or the releases a search found; more
 * pages load as the grid nears its end.
 */
@AndroidEntryPoint
class BrowseReleasesFragment :
    HiltReleasesBindingFragment<BrowseReleasesBinding, State>(BrowseReleasesBinding::inflate) {

    companion object {
        private const val ARG_SEARCH_BY = "search_by"
        private const val ARG_TITLE = "title"
        private const val ARG_ENTRY = "entry"
        private const val ARG_RESULTS = "results"
        private const val SPAN_COUNT = 2

        /**
         * A null results value is stored as null in the bundle, so the view model's factory block
         * skips setContainers.
         */
        fun newInstance(
            searchBy: SearchBy,
            title: String,
            entry: String,
            results: ArrayList<SearchResult>? = null
        ): BrowseReleasesFragment = BrowseReleasesFragment().apply {
            arguments = bundleOf(
                ARG_SEARCH_BY to searchBy,
                ARG_TITLE to title,
                ARG_ENTRY to entry,
                ARG_RESULTS to results
            )
        }
    }

    @Inject lateinit var viewModelFactory: SearchViewModelFactory

    @Inject lateinit var strategyFactory: StrategyProvider

    @Inject lateinit var navigator: ScreenNavigator

    private val searchBy: SearchBy
        get() = requireArguments().getParcelable(ARG_SEARCH_BY)!!

    /**
     * Runs once, on first access; setContainers is called before create, so the strategy already
     * holds the passed-in results when the view model is built.
     */
    private val searchViewModel: SearchViewModel by viewModels {
        val strategy = strategyFactory.strategyFor(searchBy)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (requireArguments().getSerializable(ARG_RESULTS) as? ArrayList<SearchResult>)?.let {
            (strategy as? ByManualSearchStrategy)?.setContainers(it)
        }
        viewModelFactory.create(strategy, requireArguments().getString(ARG_ENTRY).orEmpty())
    }

    override val viewModel: BaseViewModel<*, State>
        get() = searchViewModel

    private val releasesAdapter by lazy {
        ReleasesAdapter(object : ReleaseListener {
            override fun onReleaseClick(releaseData: ReleaseData) = navigator.openRelease(releaseData)
        })
    }

    /**
     * Copied from each LoadedData; it stays false until the first page arrives, so no LoadMore is
     * sent before then.
     */
    private var hasMore = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.textTitle.text = requireArguments().getString(ARG_TITLE)
        binding.buttonBack.setOnClickListener { navigateBack() }
        binding.buttonSort.isVisible = searchBy != SearchBy.ByManualSearch
        binding.buttonSort.setOnClickListener { searchViewModel.processEvent(Event.ToggleSort) }
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = releasesAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With 2 columns and 20 loaded items, LoadMore is sent once the last visible
                // position reaches 18, which means the final row is showing. It can fire on every
                // scroll event; repeats are stopped by the view model's loading flag and its total
                // check.
                if (hasMore && layoutManager.findLastVisibleItemPosition() >= releasesAdapter.itemCount - SPAN_COUNT) {
                    searchViewModel.processEvent(Event.LoadMore)
                }
            }
        })
        searchViewModel.processEvent(Event.Load)
    }

    override fun render(state: State) {
        when (state) {
            State.Idle -> Unit
            State.Loading -> showLoading()
            State.Empty -> showEmptyState()
            // Offline opens the offline dialog and also leaves the error state showing behind it.
            State.Offline -> showOfflineDialog().also { showErrorState() }
            State.Error -> showErrorState()
            is State.LoadedData -> {
                hideLoading()
                hasMore = state.hasMore
                getBinding().recyclerView.isVisible = true
                releasesAdapter.submitList(state.releases)
            }
        }
    }
}
