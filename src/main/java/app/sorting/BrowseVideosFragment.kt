/*
 * Shows an artist's videos in a two-column grid, with a horizontal row of section titles above it,
 * driven by BrowseVideosViewModel. The view model is created for the artist id from the arguments.
 * load stores the sort option, sets the header title and sends Event.LoadData, and render draws
 * each State the view model emits. Picking from the sort sheet calls load again. The stored
 * sortOption also decides how scrollToSection matches a section title to releases, so it must be
 * the option the shown list was sorted by.
 */
package app.sorting

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BrowseVideosFragmentBinding
import app.mvi.BaseViewModel
import app.release.ReleaseData
import app.release.ReleaseListener
import app.release.ReleasesAdapter
import app.sorting.BrowseVideosViewModel.Event
import app.sorting.BrowseVideosViewModel.State
import app.sorting2.SectionListener
import app.sorting2.SortingSectionsAdapter
import app.ui.sort.AlbumSortOption
import app.ui.sort.SortOption
import app.ui.sort.SortOptionData
import app.ui.sort.SortOptionsSheet
import app.util2.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.watch.browse.SnappingGridLayoutManager
import watch.root.BrowseVideosNavigator

/**
 * An artist's videos, sorted as the user picks, with a row of section shortcuts (years or city
 * letters) that scroll the grid.
 */
@AndroidEntryPoint
class BrowseVideosFragment :
    BindingPresenterFragment<BrowseVideosFragmentBinding, State>(BrowseVideosFragmentBinding::inflate) {

    companion object {
        private const val ARG_ARTIST_ID = "artist_id"
        private const val ARG_ARTIST_NAME = "artist_name"
        private const val SPAN_COUNT = 2

        /**
         * The id goes to the view model factory, and the name goes to the header.
         */
        fun newInstance(artistId: String, artistName: String): BrowseVideosFragment =
            BrowseVideosFragment().apply {
                arguments = bundleOf(ARG_ARTIST_ID to artistId, ARG_ARTIST_NAME to artistName)
            }
    }

    @Inject lateinit var viewModelFactory: BrowseVideosViewModelAssistedFactory

    @Inject lateinit var navigator: BrowseVideosNavigator

    /**
     * A missing id reaches the factory as an empty string.
     */
    private val browseVideosViewModel: BrowseVideosViewModel by viewModels {
        viewModelFactory.create(requireArguments().getString(ARG_ARTIST_ID).orEmpty())
    }

    override val viewModel: BaseViewModel<*, State>
        get() = browseVideosViewModel

    /**
     * Kept on the fragment, so when the view is recreated onViewCreated loads the last chosen
     * option again.
     */
    private var sortOption: AlbumSortOption = AlbumSortOption.RecentlyAdded

    private val releasesAdapter by lazy {
        ReleasesAdapter(object : ReleaseListener {
            override fun onReleaseClick(releaseData: ReleaseData) = navigator.openRelease(releaseData)
        })
    }

    /**
     * Taps on a section title go to scrollToSection.
     */
    private val sectionsAdapter by lazy { SortingSectionsAdapter(SectionListener(::scrollToSection)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.layoutHeader.textTitle.text = requireArguments().getString(ARG_ARTIST_NAME)
        binding.layoutHeader.buttonBack.setOnClickListener { navigator.navigateBack() }
        binding.recyclerViewReleases.layoutManager = SnappingGridLayoutManager(requireContext(), SPAN_COUNT)
        binding.recyclerViewReleases.adapter = releasesAdapter
        binding.recyclerViewSections.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewSections.adapter = sectionsAdapter
        binding.viewSortingHeader.setOnSortClickListener { showSortOptions() }
        load(sortOption)
    }

    private fun load(option: AlbumSortOption) {
        sortOption = option
        getBinding().viewSortingHeader.setSortingTitle(getString(sortTitle(option)))
        browseVideosViewModel.processEvent(Event.LoadData(option))
    }

    /**
     * The when covers all four options; a new AlbumSortOption needs a title here before it
     * compiles.
     */
    private fun sortTitle(option: AlbumSortOption): Int = when (option) {
        AlbumSortOption.RecentlyAdded -> R.string.sort_recently_added
        AlbumSortOption.Location -> R.string.sort_location
        AlbumSortOption.Newest -> R.string.sort_newest
        AlbumSortOption.Oldest -> R.string.sort_oldest
    }

    private fun showSortOptions() {
        // The sheet lists every AlbumSortOption under the same title the header uses.
        val options = AlbumSortOption.values().map { SortOptionData(getString(sortTitle(it)), it) }
        SortOptionsSheet.newInstance(options, object : SortOptionsSheet.SortListener {
            override fun onSortSelected(sortOption: SortOption) {
                (sortOption as? AlbumSortOption)?.let(::load)
            }
        }).show(childFragmentManager, SortOptionsSheet::class.java.simpleName)
    }

    /** The section of a release: its city's first letter, or its year. */
    private fun sectionOf(release: ReleaseData): String = when (sortOption) {
        // Location sections are the city's first character, so "Boston" gives "B" and a missing
        // city gives "#". Every other option groups releases by year.
        AlbumSortOption.Location -> (release.venueCity ?: "#").first().toString()
        else -> DateUtils.formatYearOf(release.date)
    }

    private fun scrollToSection(title: String) {
        // Jumps to the first release in the section; when no release matches, the index is
        // negative and the grid does not move.
        val index = releasesAdapter.findReleaseIndex { sectionOf(it) == title }
        if (index >= 0) {
            getBinding().recyclerViewReleases.smoothScrollToPosition(index)
        }
    }

    override fun render(state: State) {
        val binding = getBinding()
        when (state) {
            State.Initial -> Unit
            State.Loading -> showLoading()
            // Failed shows the offline dialog and the error state; Dismissed shows only the error
            // state.
            State.Failed -> showOfflineDialog().also { showErrorState() }
            State.Dismissed -> showErrorState()
            is State.LoadedData -> {
                hideLoading()
                binding.recyclerViewReleases.isVisible = true
                // The row of sections is hidden when the view model sends none.
                binding.recyclerViewSections.isVisible = state.sortingSections.isNotEmpty()
                releasesAdapter.submitList(state.releases)
                sectionsAdapter.submitList(state.sortingSections)
            }
        }
    }
}
