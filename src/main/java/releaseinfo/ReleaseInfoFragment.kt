/*
 * Shows one release's reviews in a swipe-to-refresh list driven by ReviewsViewModel through
 * MviFragment's render cycle. onAttach fetches the view model factory from the activity's Hilt
 * entry point, and that must happen before the lazily built view model is first read.
 * onViewCreated wires the buttons and refresh and asks for a first load. render turns each view
 * state into a spinner, an error or the loaded list, and keeps the loaded release so that "add"
 * can open the review form for it.
 */
package releaseinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ReviewsFragmentBinding
import app.detail.model.ReleaseDetailsAdapter
import app.detail.model.ReleaseDetailsListener
import app.mvi.BaseViewModel
import app.mvi.MviFragment
import app.nav.screens.ReviewScreens
import app.release.ReleaseData
import app.routing.dispatch
import dagger.hilt.android.EntryPointAccessors
import reviews.ReviewsViewModel
import reviews.ReviewsViewModel.ViewEvent
import reviews.ReviewsViewModel.ViewState
import reviews.ReviewsViewModelFactory

/**
 * A release's reviews under its preview; "add" opens the review form.
 */
class ReleaseInfoFragment : MviFragment<ReviewsFragmentBinding, ViewState>(ReviewsFragmentBinding::inflate) {

    companion object {
        private const val ARG_RELEASE_ID = "release_id"

        fun newInstance(releaseId: String): ReleaseInfoFragment = ReleaseInfoFragment().apply {
            arguments = bundleOf(ARG_RELEASE_ID to releaseId)
        }
    }

    private lateinit var viewModelFactory: ReviewsViewModelFactory

    /**
     * Built on first access from the release id argument, which becomes an empty string when
     * absent; the lateinit factory it reads must already be set.
     */
    private val reviewsViewModel: ReviewsViewModel by viewModels {
        viewModelFactory.createViewModelFactory(requireArguments().getString(ARG_RELEASE_ID).orEmpty())
    }

    override val viewModel: BaseViewModel<*, ViewState>
        get() = reviewsViewModel

    private val reviewsAdapter by lazy { ReleaseDetailsAdapter(object : ReleaseDetailsListener {}) }

    private var release: ReleaseData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = EntryPointAccessors
            .fromActivity(requireActivity(), ReleaseInfoEntryPoint::class.java)
            .reviewsViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.buttonBack.setOnClickListener { navigateBack() }
        binding.buttonAdd.setOnClickListener {
            // Does nothing until a LoadedData state has set release.
            release?.let { data -> dispatch { it.navigateTo(ReviewScreens.AddReviewScreen(data)) } }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = reviewsAdapter
        binding.layoutSwipe.setOnRefreshListener { reviewsViewModel.processEvent(ViewEvent.RefreshEvent) }
        // This is the same event a swipe sends, so each new view starts with a load.
        reviewsViewModel.processEvent(ViewEvent.RefreshEvent)
    }

    override fun render(state: ViewState) {
        val binding = getBinding()
        when (state) {
            ViewState.IdleState -> Unit
            // During a swipe the layout shows its own spinner, so the full loading view is
            // skipped.
            ViewState.LoadingState -> if (!binding.layoutSwipe.isRefreshing) showLoading()
            ViewState.OfflineState -> showOfflineDialog().also { showErrorState() }
            ViewState.ErrorState -> showErrorState()
            is ViewState.LoadedData -> {
                hideLoading()
                // Stops the swipe spinner, whether or not a swipe started the load.
                binding.layoutSwipe.isRefreshing = false
                val data = state.releaseReviewsData
                release = data.releaseData
                binding.releasePreview.setup(data.releaseData)
                binding.recyclerView.isVisible = true
                reviewsAdapter.submitList(data.reviews)
            }
        }
    }
}
