/*
 * Shows the play queue and lets the user edit it in place before saving. QueueViewModel supplies
 * the list through render, which stores it in loadedTracks. Edit mode puts copies of those tracks
 * into the adapter in Edit state, where rows can be dragged through the ItemTouchHelper or removed
 * with the option button, changing only the adapter's list. Save sends the adapter's current list
 * back as an event, while Close restores loadedTracks. Queue and track menus are built through
 * createPopup, which keeps at most one popup open and is dismissed when the view is destroyed.
 */
package net.bravatec.livephish.ui.stash.queue

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MessageUtils.showSnackbarWithResId
import app.databinding.QueueFragmentBinding
import app.databinding.QueueItemMenuPopupBinding
import app.databinding.QueueMenuPopupBinding
import app.mvi.BaseViewModel
import app.playback7.PlaybackLauncher
import app.share.ShareCallback
import app.share.ShareService
import app.stash.di.FragmentRouterContract
import app.tracks.TrackAdapter
import app.tracks.TrackClickListener
import app.tracks.TrackData
import app.tracks.TrackItemTouchCallback
import app.tracks.TrackViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.queue.QueueViewModel.Event
import net.bravatec.livephish.ui.stash.queue.QueueViewModel.State

/**
 * The play queue: its tracks, a menu to clear it, edit it (reorder and remove) or save it as a
 * playlist, and a menu on each track.
 */
@AndroidEntryPoint
class QueueFragment : QueueHiltFragment<QueueFragmentBinding, State>(QueueFragmentBinding::inflate) {

    companion object {
        fun newInstance(): QueueFragment = QueueFragment()
    }

    @Inject lateinit var navigator: FragmentRouterContract

    @Inject lateinit var playContainerManager: PlaybackLauncher

    @Inject lateinit var shareService: ShareService

    private val queueViewModel: QueueViewModel by viewModels()

    override val viewModel: BaseViewModel<*, State>
        get() = queueViewModel

    /**
     * True while the adapter holds an unsaved edited copy; render and the option button both check
     * it.
     */
    private var isEditing = false
    /**
     * The currently open popup, kept so that a new popup or onDestroyView can dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Last list received from the ViewModel; it is restored when leaving edit mode without saving,
     * and the menus read from it.
     */
    private var loadedTracks: List<TrackData> = emptyList()

    private val trackListener = object : TrackClickListener {
        // A negative position is ignored, so only a row at a valid index is removed.
        override fun onTrackOptionClicked(data: TrackData, itemPosition: Int) {
            // In edit mode the option button removes the track from the edited list.
            if (isEditing && itemPosition >= 0) trackAdapter.removeTrack(itemPosition)
        }

        override fun onDragStarted(viewHolder: TrackViewHolder) {
            // Hands the row to the helper, which moves it through TrackItemTouchCallback on
            // trackAdapter.
            touchHelper.startDrag(viewHolder)
        }

        override fun onTrackMenuClicked(anchor: View, data: TrackData) = showTrackMenu(anchor, data)
    }

    private val trackAdapter: TrackAdapter by lazy { TrackAdapter(trackListener) }
    /**
     * Lazy and bound to the same trackAdapter, so drags reorder the very list that Save reads.
     */
    private val touchHelper: ItemTouchHelper by lazy { ItemTouchHelper(TrackItemTouchCallback(trackAdapter)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = trackAdapter
        // Attached for each created view, so drags work on the new RecyclerView.
        touchHelper.attachToRecyclerView(binding.recyclerView)
        binding.layoutSwipe.setOnRefreshListener { queueViewModel.processEvent(Event.LoadQueue) }
        binding.btnBack.setOnClickListener { navigateBack() }
        // Leaves edit mode and resubmits loadedTracks, discarding removals and moves.
        binding.btnClose.setOnClickListener { setEditing(false) }
        binding.btnSave.setOnClickListener {
            // keepList leaves the edited rows on screen. isEditing is cleared first, so the next
            // LoadedData reaches the adapter. toList takes a copy, so later adapter changes do not
            // alter the saved list.
            setEditing(false, keepList = true)
            queueViewModel.processEvent(Event.Save(trackAdapter.getTracks().toList()))
        }
        binding.btnMenu.setOnClickListener { showQueueMenu(it) }
        // Sets the view-mode buttons before the first state arrives.
        setEditing(false)
        queueViewModel.processEvent(Event.LoadQueue)
    }

    override fun onDestroyView() {
        // Dismisses any popup still showing so it does not outlive the view.
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroyView()
    }

    override fun render(state: State) {
        val binding = getBinding()
        when (state) {
            State.Initial -> Unit
            State.Loading -> showLoading()
            State.Updating -> {
                // Updating ends loading and shows the offline dialog; the list is left as it is.
                hideLoading()
                showOfflineDialog()
            }
            is State.LoadedData -> {
                hideLoading()
                loadedTracks = state.data
                binding.emptyView.isVisible = false
                binding.recyclerView.isVisible = true
                binding.btnMenu.isVisible = !isEditing
                // While editing, the new list is only stored, so a reload does not overwrite
                // unsaved changes on screen.
                if (!isEditing) trackAdapter.submitList(state.data)
            }
            State.Empty -> {
                hideLoading()
                loadedTracks = emptyList()
                // An empty queue ends edit mode before the adapter is cleared.
                setEditing(false)
                trackAdapter.submitList(emptyList())
                binding.recyclerView.isVisible = false
                binding.emptyView.isVisible = true
                binding.btnMenu.isVisible = false
            }
            State.Error -> showErrorState()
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

    private fun setEditing(editing: Boolean, keepList: Boolean = false) {
        isEditing = editing
        val binding = getBinding()
        binding.btnSave.isVisible = editing
        binding.btnClose.isVisible = editing
        binding.btnBack.isVisible = !editing
        // The menu shows only outside edit mode and only when the queue has tracks.
        binding.btnMenu.isVisible = !editing && loadedTracks.isNotEmpty()
        // Pull-to-refresh is disabled while editing.
        binding.layoutSwipe.isEnabled = !editing
        // Save uses this path, so the edited order stays on screen until the ViewModel answers.
        if (keepList) return
        val state = if (editing) TrackData.EditState.Edit else TrackData.EditState.Default
        // Copies every track with the chosen edit state; for example, three loaded tracks become
        // three Edit rows on entering edit mode.
        trackAdapter.submitList(loadedTracks.map { it.copy(editState = state) })
    }

    private fun showQueueMenu(anchor: View) {
        val menu = QueueMenuPopupBinding.inflate(LayoutInflater.from(requireContext()))
        // Each menu action dismisses the popup before acting.
        val popup = createPopup(menu.root)
        menu.clear.setOnClickListener {
            popup.dismiss()
            queueViewModel.processEvent(Event.ClearQueue)
        }
        menu.edit.setOnClickListener {
            popup.dismiss()
            setEditing(true)
        }
        menu.saveAsPlaylist.setOnClickListener {
            popup.dismiss()
            navigator.openPlayerWithTracks(loadedTracks.map { it.id })
        }
        popup.showAsDropDown(anchor)
    }

    private fun showTrackMenu(anchor: View, data: TrackData) {
        val menu = QueueItemMenuPopupBinding.inflate(LayoutInflater.from(requireContext()))
        val popup = createPopup(menu.root)
        menu.addToPlaylist.setOnClickListener {
            popup.dismiss()
            navigator.openPlayerWithTracks(listOf(data.id))
        }
        menu.goToShow.setOnClickListener {
            popup.dismiss()
            navigator.openRelease(data.releaseId)
        }
        menu.share.setOnClickListener {
            popup.dismiss()
            // Failures show a generic error snackbar; success does nothing.
            shareService.shareTrack(data.track, requireActivity(), shareCallback)
        }
        popup.showAsDropDown(anchor)
    }

    private val shareCallback = object : ShareCallback {
        override fun onSuccess() = Unit
        override fun onFailure(error: Throwable?) = showSnackbarWithResId(activity, R.string.generic_error)
    }

    private fun createPopup(content: View): PopupWindow {
        // Allows only one popup at a time: the previous one is dismissed, and the new one replaces
        // it in popupWindow.
        popupWindow?.dismiss()
        // Created focusable, sized to its content, with a transparent background.
        return PopupWindow(content, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow = this
        }
    }
}
