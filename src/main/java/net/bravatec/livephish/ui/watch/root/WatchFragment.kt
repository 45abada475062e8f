/*
 * Builds the Watch tab's feed through FeedViews, which wraps the recycler, swipe layout, trial
 * banner and a CombinedAdapter bound to the click listener. Reload events are sent on view
 * creation and from the feed's refresh callback. render shows the State values they produce either
 * in the feed or as the error state. Release, artist and section taps go straight to the
 * navigator, and the trial banner is refreshed from the subscription on every resume.
 */
package net.bravatec.livephish.ui.watch.root

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.browse.artists.BrowseArtistData
import app.databinding.WatchFragmentBinding
import app.mvi.BaseViewModel
import app.navigation.tabs.TabHeaderBinder
import app.release.ReleaseData
import combine.CombinedAdapter
import combine.CombinedListener
import combine.FeedViews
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

    /**
     * Null until onViewCreated; every access is null-safe.
     */
    private var feed: FeedViews? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        tabHeaderHelper.bindHeader(R.string.watch) { watchNavigator.openSettings() }
        // The refresh and trial-banner callbacks are wired here, once per created view.
        feed = FeedViews(binding.recyclerView, binding.layoutSwipe, binding.layoutTrialBanner.root, CombinedAdapter(listener)).apply {
            setUp(onRefresh = { watchViewModel.processEvent(Event.ReloadEvent) }, onTrialBannerClick = { watchNavigator.openPlans() })
        }
        watchViewModel.processEvent(Event.ReloadEvent)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the subscription on each resume so the banner is current on return.
        feed?.updateTrialBanner(subscriptionProvider)
    }

    override fun render(state: State) {
        when (state) {
            State.Idle -> Unit
            State.Loading -> showLoading()
            // Shows the offline dialog, then the error state.
            State.Offline -> showOfflineDialog().also { showErrorState() }
            State.Failed -> showErrorState()
            is State.LoadedData -> {
                hideLoading()
                feed?.show(state.data)
            }
        }
    }

    override fun showLoading() {
        // A null feed counts as not refreshing, so the base indicator is shown.
        if (feed?.isRefreshing == true) return
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Ends the feed's pull-to-refresh whenever loading finishes.
        feed?.stopRefreshing()
    }
}
