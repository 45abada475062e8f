/*
 * Shows the user's stash as one combined list and routes its taps, buttons and header action to
 * the injected router. Loading goes through the ViewModel: onViewCreated and pull-to-refresh send
 * Refresh events, and render receives each resulting MyStashState. One-off MyStashEffect values
 * arrive on a separate flow that is collected while the view is started. Playing a playlist is the
 * one list callback that goes through the ViewModel, which answers with a PlayContainer or
 * PlaybackFailed effect. The subscription banner's visibility is recomputed on every resume.
 */
package net.bravatec.livephish.ui.stash

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MessageUtils
import app.databinding.MyStashBinding
import app.mvi.BaseViewModel
import app.navigation.tabs.TabHeaderBinder
import app.playback7.PlaybackLauncher
import app.release.ReleaseData
import app.stash.di.FragmentRouterContract
import app.webcast.WebcastData
import combine.CombinedAdapter
import combine.CombinedListener
import dagger.hilt.android.AndroidEntryPoint
import feed.data.ItemAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.MyStashViewModel.MyStashEffect
import net.bravatec.livephish.ui.stash.MyStashViewModel.MyStashEvent
import net.bravatec.livephish.ui.stash.MyStashViewModel.MyStashState
import playlists.PlaylistData
import sections.Section
import sections.Sections
import subscription.provider.SubscriptionProvider

/**
 * The My Stash tab: the user's webcasts, shows and albums and playlists, the queue button, the
 * barcode scanner button, and the empty state that asks a user without a plan to subscribe.
 */
@AndroidEntryPoint
class StashFragment : StashHiltFragment<MyStashBinding, MyStashState>(MyStashBinding::inflate) {

    companion object {
        /**
         * Takes no arguments; the fragment's content comes from its ViewModel and injected
         * dependencies.
         */
        fun newInstance(): StashFragment = StashFragment()
    }

    @Inject lateinit var tabHeaderHelper: TabHeaderBinder

    @Inject lateinit var myStashNavigator: FragmentRouterContract

    @Inject lateinit var subscriptionProvider: SubscriptionProvider

    @Inject lateinit var playContainerManager: PlaybackLauncher

    /**
     * Scoped to this fragment, so the same ViewModel survives view recreation and configuration
     * changes.
     */
    private val myStashViewModel: MyStashViewModel by viewModels()

    /**
     * Hands the base class the ViewModel whose state it renders.
     */
    override val viewModel: BaseViewModel<*, MyStashState>
        get() = myStashViewModel

    /**
     * Playlist play requests are sent as events so the ViewModel decides whether playback starts;
     * every other callback navigates directly.
     */
    private val listener = object : CombinedListener {
        override fun onReleaseClick(releaseData: ReleaseData) =
            myStashNavigator.openRelease(releaseData.id)

        override fun onItemClick(webcastData: WebcastData) = myStashNavigator.openWebcast(webcastData)

        override fun onWatchClick(webcastData: WebcastData) = myStashNavigator.openShow(webcastData)

        override fun onPlaylistClick(data: PlaylistData) = myStashNavigator.openPlaylistData(data)

        override fun onPlaylistPlayClick(data: PlaylistData) {
            myStashViewModel.processEvent(MyStashEvent.PlayPlaylist(data))
        }

        override fun onViewAllClicked(section: Section) = openSection(section)

        override fun onSectionSelected(section: Section) = openSection(section)
    }

    /**
     * Lazy, so it is created once per fragment instance and reattached when the view is recreated.
     */
    private val stashAdapter by lazy { CombinedAdapter(listener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        tabHeaderHelper.bindHeader(R.string.my_stash) { myStashNavigator.openPlaybackOptions() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = stashAdapter
        binding.layoutSwipe.setOnRefreshListener { myStashViewModel.processEvent(MyStashEvent.Refresh) }
        binding.buttonScanBarcode.setOnClickListener { myStashNavigator.openBarcodeScanner() }
        binding.buttonQueue.root.setOnClickListener { myStashNavigator.openSettings() }
        binding.emptyViewSubscribeText.setOnClickListener { myStashNavigator.openDownloads() }
        binding.layoutBanner.root.setOnClickListener { myStashNavigator.openDownloads() }
        // flowWithLifecycle stops collecting when the view drops below STARTED and restarts on
        // return, so effects are not handled while the fragment is in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            myStashViewModel.getEffects()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEffect(it) }
        }
        // Loads the stash each time the view is created; the same event drives pull-to-refresh.
        myStashViewModel.processEvent(MyStashEvent.Refresh)
    }

    override fun onResume() {
        super.onResume()
        // The banner shows only for users without an active subscription, and it is re-read on
        // each resume so a change made elsewhere appears on return.
        getBinding().layoutBanner.root.isVisible = !subscriptionProvider.getSubscription().isActive()
    }

    override fun render(state: MyStashState) {
        val binding = getBinding()
        when (state) {
            MyStashState.Idle -> Unit
            MyStashState.Loading -> showLoading()
            is MyStashState.LoadedData -> {
                // Hides both the base indicator and the swipe spinner before the list is shown.
                hideLoading()
                binding.emptyView.isVisible = false
                binding.recyclerView.isVisible = true
                stashAdapter.submitList(state.data)
            }
            is MyStashState.EmptyData -> {
                hideLoading()
                binding.recyclerView.isVisible = false
                binding.emptyView.isVisible = true
                // The subscribe prompt shows only to users who are not subscribed.
                binding.emptyViewSubscribeText.isVisible = !state.isUserSubscribed
            }
            MyStashState.NotSubscribed -> {
                binding.emptyView.isVisible = false
                // The dialog is shown first, then the error state behind it.
                showOfflineDialog()
                showErrorState()
            }
            MyStashState.Error -> {
                binding.emptyView.isVisible = false
                showErrorState()
            }
        }
    }

    override fun showLoading() {
        // The pull-to-refresh spinner is the only indicator while a refresh runs.
        if (getBinding().layoutSwipe.isRefreshing) return
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Clearing the spinner here means any state that calls hideLoading also ends a
        // pull-to-refresh.
        getBinding().layoutSwipe.isRefreshing = false
    }

    private fun handleEffect(effect: MyStashEffect) {
        // PlayContainer starts playback of the container the ViewModel built; PlaybackFailed shows
        // a common error snackbar.
        when (effect) {
            is MyStashEffect.PlayContainer -> playContainerManager.playContainerAt(effect.mediaContainer)
            MyStashEffect.PlaybackFailed ->
                MessageUtils.showSnackbarWithResId(activity, R.string.error_common)
        }
    }

    private fun openSection(section: Section) {
        // This is a when statement, not an expression, so any section not listed falls through and
        // nothing happens.
        when (section) {
            Sections.ShowsAndAlbums -> myStashNavigator.openMyStash()
            Sections.Webcasts -> myStashNavigator.openSearch()
            ItemAction.Playlists -> myStashNavigator.openLibrary()
            ItemAction.Queue -> myStashNavigator.openSettings()
        }
    }
}
