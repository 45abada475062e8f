/*
 * Lists the user's playlists and relays taps: a row click navigates straight to the playlist,
 * while the play button sends a PlayPlaylist event whose outcome returns as a PlaylistsEffect.
 * Refresh events are sent on view creation and on pull-to-refresh, and the PlaylistsState values
 * they produce are shown by render. Effects are collected only while the view is started. A loaded
 * but empty list still goes to the adapter and also shows a message.
 */
package net.bravatec.livephish.ui.stash.playlists

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MessageUtils
import app.databinding.MyPlaylistsFragmentBinding
import app.mvi.BaseViewModel
import app.playback7.PlaybackLauncher
import app.stash.di.FragmentRouterContract
import combine.CombinedAdapter
import combine.CombinedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsEffect
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsEvent
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel.PlaylistsState
import playlists.PlaylistData
import sections.Section

/**
 * All of the user's playlists: a row opens the playlist, its cover button plays it.
 */
@AndroidEntryPoint
class PlaylistsFragment :
    PlaylistsHiltFragment<MyPlaylistsFragmentBinding, PlaylistsState>(MyPlaylistsFragmentBinding::inflate) {

    companion object {
        fun newInstance(): PlaylistsFragment = PlaylistsFragment()
    }

    @Inject lateinit var navigator: FragmentRouterContract

    @Inject lateinit var playContainerManager: PlaybackLauncher

    /**
     * Fragment-scoped, so it outlives view recreation.
     */
    private val playlistsViewModel: MyPlaylistsViewModel by viewModels()

    override val viewModel: BaseViewModel<*, PlaylistsState>
        get() = playlistsViewModel

    /**
     * Only the two playlist callbacks do anything; view-all clicks are ignored on this screen.
     */
    private val listener = object : CombinedListener {
        override fun onPlaylistClick(data: PlaylistData) = navigator.openPlaylistData(data)

        override fun onPlaylistPlayClick(data: PlaylistData) {
            playlistsViewModel.processEvent(PlaylistsEvent.PlayPlaylist(data))
        }

        override fun onViewAllClicked(section: Section) = Unit
    }

    /**
     * Lazy, built once per fragment and reattached to each new RecyclerView.
     */
    private val playlistsAdapter by lazy { CombinedAdapter(listener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.layoutHeader.textTitle.setText(R.string.my_playlists)
        binding.layoutHeader.buttonBack.setOnClickListener { navigateBack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = playlistsAdapter
        binding.layoutSwipe.setOnRefreshListener { playlistsViewModel.processEvent(PlaylistsEvent.Refresh) }
        // Collection stops below STARTED and resumes afterwards, so a play effect is not acted on
        // in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            playlistsViewModel.effects
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEffect(it) }
        }
        // Triggers the first load; pull-to-refresh sends the same event.
        playlistsViewModel.processEvent(PlaylistsEvent.Refresh)
    }

    override fun render(state: PlaylistsState) {
        when (state) {
            PlaylistsState.Idle -> Unit
            PlaylistsState.Loading -> showLoading()
            is PlaylistsState.LoadedData -> {
                hideLoading()
                getBinding().recyclerView.isVisible = true
                playlistsAdapter.submitList(state.data)
                // The empty list is submitted first so stale rows are cleared, then the message is
                // shown.
                if (state.data.isEmpty()) {
                    showMessage(getString(R.string.my_playlists), getString(R.string.my_stash_playlists_empty))
                }
            }
            // The Empty state shows the error state, whereas a loaded empty list shows the
            // message.
            PlaylistsState.Empty -> showErrorState()
            PlaylistsState.Failed -> {
                // Failed shows the offline dialog as well as the error state.
                showOfflineDialog()
                showErrorState()
            }
        }
    }

    override fun showLoading() {
        // Keeps the swipe spinner as the only indicator during a pull-to-refresh.
        if (getBinding().layoutSwipe.isRefreshing) return
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Ends a pull-to-refresh whenever loading finishes.
        getBinding().layoutSwipe.isRefreshing = false
    }

    private fun handleEffect(effect: PlaylistsEffect) {
        // PlayContainer hands the container to the playback launcher; ShowPlayError shows a common
        // error snackbar.
        when (effect) {
            is PlaylistsEffect.PlayContainer -> playContainerManager.playContainerAt(effect.mediaContainer)
            PlaylistsEffect.ShowPlayError -> MessageUtils.showSnackbarWithResId(activity, R.string.error_common)
        }
    }
}
