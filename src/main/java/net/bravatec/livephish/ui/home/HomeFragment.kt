/*
 * Builds the Home tab from HomeViewModel's states. onViewCreated creates a FeedViews over the
 * list, the swipe layout and the trial banner, hooks pull-to-refresh to Event.Refresh and sends
 * one refresh itself. render shows the loading indicator, dialogs or the feed's data. Clicks in
 * the feed go to HomeNavigator, and a top song starts playback through playTopSongs. The
 * showLoading and hideLoading overrides keep the base loader hidden while the swipe spinner runs,
 * and hideLoading stops both.
 */
package net.bravatec.livephish.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.HomeFragmentBinding
import app.mvi.BaseViewModel
import app.navigation.tabs.TabHeaderBinder
import app.playback7.PlaybackLauncher
import app.release.ReleaseData
import combine.CombinedAdapter
import combine.CombinedListener
import combine.FeedViews
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.home.HomeViewModel.Event
import net.bravatec.livephish.ui.home.HomeViewModel.State
import net.bravatec.livephish.ui.home.topSongs.playTopSongs
import playback.radio.RadioManager
import sections.Section
import subscription.provider.SubscriptionProvider
import top.songs.TopSongData
import ui.home.navigation.HomeNavigator

/**
 * The Home tab: featured, recently added, most popular and top songs shelves, the radio button
 * and, for users without a plan, the trial banner.
 */
@AndroidEntryPoint
class HomeFragment : HomeBaseFragment<HomeFragmentBinding, State>(HomeFragmentBinding::inflate) {

    companion object {
        private const val ARG_DEEPLINK_MODE = "deeplink_mode"

        /**
         * The flag is kept in the arguments, so it survives recreation; with no arguments,
         * isDeeplinkMode reads false.
         */
        fun newInstance(isDeeplinkMode: Boolean): HomeFragment = HomeFragment().apply {
            arguments = bundleOf(ARG_DEEPLINK_MODE to isDeeplinkMode)
        }
    }

    @Inject lateinit var navigator: HomeNavigator

    @Inject lateinit var tabHeaderHelper: TabHeaderBinder

    @Inject lateinit var subscriptionProvider: SubscriptionProvider

    @Inject lateinit var radioManager: RadioManager

    @Inject lateinit var playbackLauncher: PlaybackLauncher

    private val homeViewModel: HomeViewModel by viewModels()

    override val viewModel: BaseViewModel<*, State>
        get() = homeViewModel

    private val isDeeplinkMode: Boolean
        get() = arguments?.getBoolean(ARG_DEEPLINK_MODE) ?: false

    private val listener = object : CombinedListener {
        override fun onReleaseClick(releaseData: ReleaseData) = navigator.openAlbum(releaseData)

        override fun onViewAllClicked(section: Section) = navigator.openSection(section)

        override fun onSectionSelected(section: Section) = navigator.openSection(section)

        override fun onTopSongClicked(data: TopSongData, all: List<TopSongData>) =
            playbackLauncher.playTopSongs(data, all, subscriptionProvider)
    }

    /**
     * The feed helper of the current view. It is null before onViewCreated, and then the feed?.
     * calls do nothing.
     */
    private var feed: FeedViews? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        // The header's action opens search.
        tabHeaderHelper.bindHeader(R.string.home) { navigator.openSearch() }
        feed = FeedViews(binding.recyclerView, binding.layoutSwipe, binding.layoutTrialBanner.root, CombinedAdapter(listener)).apply {
            setUp(onRefresh = { homeViewModel.processEvent(Event.Refresh) }, onTrialBannerClick = { navigator.openFullScreenPlayer() })
        }
        binding.buttonRadio.setOnClickListener { radioManager.playRadio() }
        if (!isDeeplinkMode) {
            navigator.notifyRootFragmentCreated()
        }
        // A refresh is sent on every view creation, including when the tab comes back from the
        // back stack.
        homeViewModel.processEvent(Event.Refresh)
    }

    override fun onResume() {
        super.onResume()
        // The banner is checked again on each resume, not only when the view is created.
        feed?.updateTrialBanner(subscriptionProvider)
    }

    override fun render(state: State) {
        when (state) {
            State.Initial -> Unit
            State.Loading -> showLoading()
            // Offline shows both the dialog and the error state; Error shows only the error state.
            State.Offline -> showOfflineDialog().also { showErrorState() }
            State.Error -> showErrorState()
            is State.LoadedData -> {
                hideLoading()
                feed?.show(state.data)
            }
        }
    }

    override fun showLoading() {
        // The pull-to-refresh spinner is the only indicator while a refresh runs.
        if (feed?.isRefreshing == true) return
        super.showLoading()
    }

    override fun hideLoading() {
        // Also stops the swipe spinner, so after a pull-to-refresh the arrival of data ends both
        // indicators.
        super.hideLoading()
        feed?.stopRefreshing()
    }
}
