/*
 * Shows the user's webcasts in a two-column grid and routes a card's tap and its watch button to
 * the injected router. A Refresh event is sent when the view is created and on each
 * pull-to-refresh. render then turns the resulting State into the grid, a message or the error
 * state. No effect flow is collected here; every tap navigates directly.
 */
package net.bravatec.livephish.ui.stash.webcasts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.WebcastsFragmentBinding
import app.mvi.BaseViewModel
import app.stash.di.FragmentRouterContract
import app.webcast.WebcastAdapter
import app.webcast.WebcastData
import app.webcast.WebcastListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.webcasts.WebcastsViewModel.Event
import net.bravatec.livephish.ui.stash.webcasts.WebcastsViewModel.State

/**
 * All of the user's webcasts in a grid: live ones first, then upcoming, then past. A card opens
 * the webcast's details, its play button starts the video.
 */
@AndroidEntryPoint
class WebcastsFragment : WebcastsHiltFragment<WebcastsFragmentBinding, State>(WebcastsFragmentBinding::inflate) {

    companion object {
        /**
         * Number of grid columns.
         */
        private const val SPAN_COUNT = 2

        fun newInstance(): WebcastsFragment = WebcastsFragment()
    }

    @Inject lateinit var navigator: FragmentRouterContract

    /**
     * Fragment-scoped, so the loaded list survives view recreation.
     */
    private val webcastsViewModel: WebcastsViewModel by viewModels()

    override val viewModel: BaseViewModel<*, State>
        get() = webcastsViewModel

    private val listener = object : WebcastListener {
        override fun onItemClick(webcastData: WebcastData) = navigator.openWebcast(webcastData)

        override fun onWatchClick(webcastData: WebcastData) = navigator.openShow(webcastData)
    }

    /**
     * Created once per fragment and reattached to each new RecyclerView.
     */
    private val webcastAdapter by lazy { WebcastAdapter(listener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.layoutHeader.textTitle.setText(R.string.my_webcasts)
        binding.layoutHeader.buttonBack.setOnClickListener { navigateBack() }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.recyclerView.adapter = webcastAdapter
        binding.layoutSwipe.setOnRefreshListener { webcastsViewModel.processEvent(Event.Refresh) }
        webcastsViewModel.processEvent(Event.Refresh)
    }

    override fun render(state: State) {
        when (state) {
            State.Initial -> Unit
            State.Loading -> showLoading()
            is State.LoadedData -> {
                hideLoading()
                getBinding().recyclerView.isVisible = true
                webcastAdapter.submitList(state.data)
            }
            State.Empty -> {
                // Clears stale cards before the empty-state message is shown.
                webcastAdapter.submitList(emptyList())
                showMessage(getString(R.string.my_webcasts), getString(R.string.my_stash_webcasts_empty_start))
            }
            State.Error -> {
                // The offline dialog is shown as well as the error state.
                showOfflineDialog()
                showErrorState()
            }
        }
    }

    override fun showLoading() {
        // During a pull-to-refresh, the swipe spinner is the only indicator.
        if (getBinding().layoutSwipe.isRefreshing) return
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Ends a pull-to-refresh whenever loading finishes.
        getBinding().layoutSwipe.isRefreshing = false
    }
}
