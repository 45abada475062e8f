/*
 * Shows one ViewAllMode's releases in a two-column paged grid. newInstance stores the mode in the
 * arguments, and onAttach takes the view-model factory from the activity's entry point. The view
 * model built from that factory feeds paging data to the adapter and states to render. The
 * adapter, the load-state footer and swipe-to-refresh all act on the same paged list.
 */
package viewall

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.GridViewAllBinding
import app.loading.ItemAdapter
import app.loading.LoadStateAdapter
import app.mvi.BaseViewModel
import app.mvi.MviFragment
import app.nav.screens.ReviewScreens
import app.release.ReleaseData
import app.release.ReleaseListener
import app.routing.dispatch
import app.viewall.GridViewAllFactory
import app.viewall.GridViewAllViewModel
import app.viewall.GridViewAllViewModel.ViewAllEvent
import app.viewall.GridViewAllViewModel.ViewAllState
import app.viewall.ViewAllMode
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A paged grid of every release of one Home or Watch shelf.
 */
class ViewAllFragment : MviFragment<GridViewAllBinding, ViewAllState>(GridViewAllBinding::inflate) {

    companion object {
        private const val ARG_MODE = "view_all_mode"
        private const val SPAN_COUNT = 2

        /**
         * This is where the mode is put into the arguments. The mode getter reads it back and
         * throws a NullPointerException when it is absent.
         */
        fun newInstance(mode: ViewAllMode): ViewAllFragment = ViewAllFragment().apply {
            arguments = bundleOf(ARG_MODE to mode)
        }
    }

    /**
     * Set in onAttach; it must be set before gridViewModel is first read, which happens in
     * onViewCreated.
     */
    private lateinit var viewModelFactory: GridViewAllFactory

    private val mode: ViewAllMode
        get() = requireArguments().getParcelable(ARG_MODE)!!

    private val gridViewModel: GridViewAllViewModel by viewModels { viewModelFactory.create(mode) }

    override val viewModel: BaseViewModel<*, ViewAllState>
        get() = gridViewModel

    private val releaseListener = object : ReleaseListener {
        override fun onReleaseClick(releaseData: ReleaseData) {
            dispatch { it.forward(ReviewScreens.ReleaseScreen(releaseData.id)) }
        }
    }

    private val releasesAdapter by lazy {
        ItemAdapter(object : DiffUtil.ItemCallback<ReleaseData>() {
            // Rows are matched by release id and redrawn only when the ReleaseData values differ
            // by equals.
            override fun areItemsTheSame(oldItem: ReleaseData, newItem: ReleaseData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ReleaseData, newItem: ReleaseData) = oldItem == newItem
        }, releaseListener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = EntryPointAccessors
            .fromActivity(requireActivity(), ViewAllFragmentEntryPoint::class.java)
            .gridViewAllFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.layoutHeader.textTitle.setText(mode.titleResId)
        binding.layoutHeader.buttonBack.setOnClickListener { navigateBack() }
        val footer = LoadStateAdapter()
        binding.recyclerView.adapter = releasesAdapter.withLoadStateFooter(footer)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
            // The loading row at the end spans the whole width.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Release rows take one of the two columns, and the footer row, placed after them,
                // takes both. With 5 releases, positions 0 to 4 get span 1 and position 5 gets
                // span 2.
                override fun getSpanSize(position: Int): Int =
                    if (position < releasesAdapter.itemCount) 1 else SPAN_COUNT
            }
        }
        binding.layoutSwipe.setOnRefreshListener {
            // Reloads the paged list from the start; the swipe spinner is cleared at once rather
            // than waiting for the load.
            releasesAdapter.refresh()
            binding.layoutSwipe.isRefreshing = false
        }
        // Collecting on the view lifecycle stops with the view; collectLatest drops a submission
        // still in progress when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            gridViewModel.pagingData.collectLatest { releasesAdapter.submitData(it) }
        }
        gridViewModel.processEvent(ViewAllEvent.LoadEvent)
    }

    override fun render(state: ViewAllState) {
        when (state) {
            ViewAllState.InitialState -> Unit
            ViewAllState.LoadingState -> showLoading()
            ViewAllState.SuccessState -> {
                hideLoading()
                getBinding().recyclerView.isVisible = true
            }
            // An error both opens the offline dialog and shows the error state.
            ViewAllState.ErrorState -> showOfflineDialog().also { showErrorState() }
            ViewAllState.EmptyState -> showEmptyState()
        }
    }
}
