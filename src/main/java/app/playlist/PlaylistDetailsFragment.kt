/*
 * The view model comes from the injected factory, built with the playlist id and shared flag read
 * from the fragment arguments. User actions become PlaylistActions sent to it. Its states go to
 * render, which fills the adapter and remembers the last loaded data. Its one-off events are
 * collected while the view is started, to show a snackbar or dialogs. The menu and share read the
 * remembered data, so before the first load the menu offers Download, and share does nothing for a
 * playlist that is not shared.
 */
package app.playlist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MessageUtils
import app.databinding.PlaylistDetailsFragmentBinding
import app.databinding.PlaylistMenuPopupBinding
import app.mvi.BaseViewModel
import app.playlist.PlaylistDetailsViewModel.PlaylistAction
import app.playlist.PlaylistDetailsViewModel.PlaylistEvent
import app.playlist.PlaylistDetailsViewModel.PlaylistState
import app.playlistdetails.PlaylistDetailsAdapter
import app.playlistdetails.PlaylistDetailsListener
import app.share.ShareService
import app.stash.di.FragmentRouterContract
import app.tracks.TrackData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import subscription.provider.SubscriptionProvider

/**
 * One playlist: its header and tracks; play all or a track, download, share, edit and delete
 * through the menu. A playlist shared by someone else can be saved to the user's playlists.
 */
@AndroidEntryPoint
class PlaylistDetailsFragment :
    HiltPlaylistBindingFragment<PlaylistDetailsFragmentBinding, PlaylistState>(PlaylistDetailsFragmentBinding::inflate) {

    companion object {
        private const val ARG_PLAYLIST_ID = "playlist_id"
        private const val ARG_IS_SHARED = "is_shared"

        /**
         * playlistId and isShared read these arguments on every access. Without the id, playlistId
         * throws IllegalArgumentException; a missing shared flag reads as false.
         */
        fun newInstance(playlistId: String, isSharedPlaylist: Boolean): PlaylistDetailsFragment =
            PlaylistDetailsFragment().apply {
                arguments = bundleOf(ARG_PLAYLIST_ID to playlistId, ARG_IS_SHARED to isSharedPlaylist)
            }
    }

    @Inject lateinit var navigator: FragmentRouterContract

    @Inject lateinit var shareService: ShareService

    @Inject lateinit var subscriptionProvider: SubscriptionProvider

    @Inject lateinit var viewModelFactory: PlaylistDetailsFactory

    private val playlistId: String
        get() = requireArguments().getString(ARG_PLAYLIST_ID)
            ?: throw IllegalArgumentException("Missing playlist id")

    private val isShared: Boolean
        get() = requireArguments().getBoolean(ARG_IS_SHARED)

    /**
     * The factory gets the id and shared flag, so the view model knows which playlist to load and
     * whether it belongs to someone else.
     */
    private val detailsViewModel: PlaylistDetailsViewModel by viewModels {
        viewModelFactory.createViewModel(playlistId, isShared)
    }

    /**
     * Hands the base class the same instance, typed as it expects, so render gets this view
     * model's states.
     */
    override val viewModel: BaseViewModel<*, PlaylistState>
        get() = detailsViewModel

    /**
     * Kept so that a new menu or onDestroyView can dismiss a popup that is still showing.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * The last loaded data seen by render. Other states do not clear it, so the menu and share
     * keep using it during a reload or after an error.
     */
    private var loaded: PlaylistDetailsLoadedData? = null

    private val listener = object : PlaylistDetailsListener {
        override fun onMoreClick() = showMenu(getBinding().btnMenu)

        override fun onDownloadClick() = detailsViewModel.processEvent(PlaylistAction.Download).let { }

        override fun onShareClick() = share()

        // For example, a tap on row 0 (the header) does nothing, and a tap on row 3 plays the
        // track at index 2.
        override fun onTrackClicked(data: TrackData, itemPosition: Int) {
            // The header takes the first row, so the track index is one less.
            if (itemPosition > 0) detailsViewModel.processEvent(PlaylistAction.PlayTrack(itemPosition - 1))
        }

        override fun onTrackOptionClicked(data: TrackData, itemPosition: Int) {
            // Tracks can be deleted only from the user's own playlists; on a shared one the option
            // tap is ignored.
            if (!isShared) detailsViewModel.processEvent(PlaylistAction.DeleteTrack(data.id))
        }

        override fun onTrackButtonClicked(data: TrackData) {
            // Retries the download of just that track, by its id.
            detailsViewModel.processEvent(PlaylistAction.RetryDownload(data.id))
        }
    }

    /**
     * Made on first use and then kept for the fragment's whole life, so each new view gets the
     * same adapter.
     */
    private val detailsAdapter by lazy { PlaylistDetailsAdapter(listener, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = detailsAdapter
        binding.btnBack.setOnClickListener { navigateBack() }
        binding.btnMenu.setOnClickListener { showMenu(it) }
        // A pull to refresh sends Load again; render stops the spinner on the next state.
        binding.layoutSwipe.setOnRefreshListener { detailsViewModel.processEvent(PlaylistAction.Load) }
        binding.downloadStatus.setDownloadListener { detailsViewModel.processEvent(PlaylistAction.Download) }
        binding.downloadStatus.setRemoveDownloadListener { detailsViewModel.processEvent(PlaylistAction.RemoveDownload) }
        viewLifecycleOwner.lifecycleScope.launch {
            detailsViewModel.uiEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }
        // Load is sent on every view creation, so coming back to this fragment from the back stack
        // reloads the playlist.
        detailsViewModel.processEvent(PlaylistAction.Load)
    }

    override fun onDestroyView() {
        // Dismissed here so the popup does not outlive the view it is anchored to.
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroyView()
    }

    override fun render(state: PlaylistState) {
        val binding = getBinding()
        // Every state ends the pull-to-refresh spinner, Initial included.
        binding.layoutSwipe.isRefreshing = false
        when (state) {
            PlaylistState.Initial -> Unit
            PlaylistState.Loading -> showLoading()
            // A Deleted state closes this screen.
            PlaylistState.Deleted -> navigateBack()
            is PlaylistState.LoadedData -> {
                hideLoading()
                loaded = state.data
                binding.recyclerView.isVisible = true
                binding.downloadStatus.updateStatus(state.data.downloadStatus)
                detailsAdapter.submitList(state.data.getItems())
            }
            else -> showErrorState()
        }
    }

    private fun handleEvent(event: PlaylistEvent) {
        when (event) {
            is PlaylistEvent.DownloadStarted ->
                MessageUtils.showSnackbar(activity, resources.getQuantityString(R.plurals.tracks_count, event.tracksSize, event.tracksSize))
            PlaylistEvent.NoConnectionError2 -> showOfflineDialog()
            PlaylistEvent.UnexpectedError -> showErrorDialog()
        }
    }

    private fun showMenu(anchor: View) {
        val menu = PlaylistMenuPopupBinding.inflate(LayoutInflater.from(requireContext()))
        // Download and Remove download are exclusive, and the last loaded data decides which one
        // shows. Edit and delete are hidden for shared playlists.
        val hasDownload = loaded?.hasDownload() == true
        menu.download.isVisible = !hasDownload
        menu.removeDownload.isVisible = hasDownload
        menu.editPlaylist.isVisible = !isShared
        menu.deletePlaylist.isVisible = !isShared
        // Any older popup is closed before the new one takes its place in popupWindow, so at most
        // one is open.
        popupWindow?.dismiss()
        val popup = PopupWindow(menu.root, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            // The popup is focusable and has a background set, so a tap outside it closes it.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupWindow = popup
        // Each menu item dismisses the popup first and then acts.
        menu.download.setOnClickListener { popup.dismiss(); detailsViewModel.processEvent(PlaylistAction.Download) }
        menu.removeDownload.setOnClickListener { popup.dismiss(); detailsViewModel.processEvent(PlaylistAction.RemoveDownload) }
        menu.share.setOnClickListener { popup.dismiss(); share() }
        menu.editPlaylist.setOnClickListener { popup.dismiss(); navigator.openPlaylistById(playlistId) }
        menu.deletePlaylist.setOnClickListener { popup.dismiss(); detailsViewModel.processEvent(PlaylistAction.DeletePlaylist) }
        popup.showAsDropDown(anchor)
    }

    private fun share() {
        // For a shared playlist, the share action saves it to the user's playlists instead of
        // sharing it.
        if (isShared) {
            detailsViewModel.processEvent(PlaylistAction.SaveToMyPlaylists)
            return
        }
        // Nothing is shared until loaded data provides a shareable playlist.
        val playlist = loaded?.shareablePlaylist ?: return
        shareService.share(requireActivity(), playlist)
    }
}
