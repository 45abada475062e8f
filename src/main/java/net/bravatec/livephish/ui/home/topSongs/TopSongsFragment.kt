/*
 * Shows TopSongsViewModel's list. onViewCreated sends a refresh and wires pull-to-refresh to the
 * same event; render maps each State to loading, dialogs or the adapter's list; a tap hands the
 * whole list to playTopSongs. The base loader is skipped while the swipe spinner runs, and
 * hideLoading stops both. In playTopSongs, indexOf returns -1 for a song not in the list, and
 * coerceAtLeast(0) then starts playback from the first song; whether the subscription is active is
 * passed into the container.
 */
package net.bravatec.livephish.ui.home.topSongs

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.converter.toMediaContainer
import app.databinding.TopSongsFragmentBinding
import app.mvi.BaseViewModel
import app.playback7.PlaybackLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.ui.home.topSongs.TopSongsViewModel.Event
import net.bravatec.livephish.ui.home.topSongs.TopSongsViewModel.State
import subscription.provider.SubscriptionProvider
import top.songs.TopSongData
import top.songs.TopSongListener
import top.songs.TopSongsAdapter

/**
 * The full list of top songs; a tap plays the list from the tapped song on.
 */
@AndroidEntryPoint
class TopSongsFragment : TopSongsBaseFragment<TopSongsFragmentBinding, State>(TopSongsFragmentBinding::inflate) {

    companion object {
        fun newInstance(): TopSongsFragment = TopSongsFragment()
    }

    @Inject lateinit var playbackLauncher: PlaybackLauncher

    @Inject lateinit var subscriptionProvider: SubscriptionProvider

    private val topSongsViewModel: TopSongsViewModel by viewModels()

    override val viewModel: BaseViewModel<*, State>
        get() = topSongsViewModel

    private val listener = object : TopSongListener {
        override fun onTopSongClicked(data: TopSongData, dataList: List<TopSongData>) =
            playbackLauncher.playTopSongs(data, dataList, subscriptionProvider)
    }

    /**
     * Built once per fragment and attached again to each new view.
     */
    private val songsAdapter by lazy { TopSongsAdapter(listener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.buttonBack.setOnClickListener { navigateBack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = songsAdapter
        binding.layoutSwipe.setOnRefreshListener { topSongsViewModel.processEvent(Event.Refresh) }
        // Loads on every view creation.
        topSongsViewModel.processEvent(Event.Refresh)
    }

    override fun render(state: State) {
        when (state) {
            State.Initial -> Unit
            State.Loading -> showLoading()
            State.Offline -> showOfflineDialog().also { showErrorState() }
            State.Error -> showErrorState()
            is State.LoadedData -> {
                hideLoading()
                // The list is shown only once data arrives.
                getBinding().recyclerView.isVisible = true
                songsAdapter.submitList(state.topSongsData)
            }
        }
    }

    override fun showLoading() {
        // A pull already shows the swipe spinner, so the base loader is skipped.
        if (getBinding().layoutSwipe.isRefreshing) return
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Ends a pull-to-refresh spinner when data arrives.
        getBinding().layoutSwipe.isRefreshing = false
    }
}

/** Plays [dataList] from the tapped [data] on (this screen's list and Home's top songs shelf). */
fun PlaybackLauncher.playTopSongs(data: TopSongData, dataList: List<TopSongData>, subscriptionProvider: SubscriptionProvider) =
    playContainerAt(dataList.toMediaContainer(subscriptionProvider.getSubscription().isActive()), dataList.indexOf(data).coerceAtLeast(0))
