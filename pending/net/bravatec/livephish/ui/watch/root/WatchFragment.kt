package net.bravatec.livephish.ui.watch.root

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.browse.artists.BrowseArtistData
import app.databinding.WatchFragmentBinding
import app.mvi.BaseViewModel
import app.navigation.tabs.TabHeaderBinder
import app.release.ReleaseData
import combine.CombinedAdapter
import combine.CombinedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.watch.root.WatchViewModel.Event
import net.bravatec.livephish.ui.watch.root.WatchViewModel.State
import sections.Section
import subscription.provider.SubscriptionProvider
import watch.root.BrowseVideosNavigator

/**
 * The Watch tab: recently added videos and the artists that have videos.
 */
@AndroidEntryPoint
class WatchFragment : HiltViewBindingFragment<WatchFragmentBinding, State>(WatchFragmentBinding::inflate) {

    companion object {
        fun newInstance(): WatchFragment = WatchFragment()
    }

    @Inject lateinit var tabHeaderHelper: TabHeaderBinder

    @Inject lateinit var watchNavigator: BrowseVideosNavigator

    @Inject lateinit var subscriptionProvider: SubscriptionProvider

    private val watchViewModel: WatchViewModel by viewModels()

    override val viewModel: BaseViewModel<*, State>
        get() = watchViewModel

    private val listener = object : CombinedListener {
        override fun onReleaseClick(releaseData: ReleaseData) = watchNavigator.openRelease(releaseData)

        override fun onArtistClicked(data: BrowseArtistData) = watchNavigator.openArtistVideos(data)

        override fun onViewAllClicked(section: Section) = watchNavigator.openSection(section)

        override fun onSectionSelected(section: Section) = watchNavigator.openSection(section)
    }

    private val feedAdapter by lazy { CombinedAdapter(listener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        tabHeaderHelper.bindHeader(R.string.watch) { watchNavigator.openSettings() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = feedAdapter
        binding.layoutSwipe.setOnRefreshListener { watchViewModel.processEvent(Event.ReloadEvent) }
        binding.layoutTrialBanner.root.setOnClickListener { watchNavigator.openPlans() }
        watchViewModel.processEvent(Event.ReloadEvent)
    }

    override fun onResume() {
        super.onResume()
        getBinding().layoutTrialBanner.root.isVisible = !subscriptionProvider.getSubscription().isActive()
    }

    override fun render(state: State) {
        when (state) {
            State.Idle -> Unit
            State.Loading -> showLoading()
            State.Offline -> showOfflineDialog().also { showErrorState() }
            State.Failed -> showErrorState()
            is State.LoadedData -> {
                hideLoading()
                getBinding().recyclerView.isVisible = true
                feedAdapter.submitList(state.data)
            }
        }
    }

    override fun showLoading() {
        if (getBinding().layoutSwipe.isRefreshing) return
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
        getBinding().layoutSwipe.isRefreshing = false
    }
}
