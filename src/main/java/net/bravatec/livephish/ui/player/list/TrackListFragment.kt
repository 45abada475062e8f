/*
 * The queue sheet, wired to TrackListViewModel. Its state flow is collected while the view is
 * STARTED, and each TrackListData redraws the shuffle and repeat buttons and the list; clicks on
 * those buttons and on rows go to the view model. Row events arrive through TrackActionListener.
 * The popup menu depends on whether the user is subscribed, and only the newest popup is kept in
 * popupWindow, so opening another or destroying the view dismisses the old one. binding exists
 * only between onCreateView and onDestroyView.
 */
package net.bravatec.livephish.ui.player.list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MessageUtils.showSnackbarWithResId
import app.databinding.TrackListBinding
import app.databinding.TrackListItemMenuNonSubPopupBinding
import app.databinding.TrackListItemMenuPopupBinding
import app.share.ShareCallback
import app.share.ShareService
import app.tracklist.TrackActionListener
import app.tracklist.TrackData2
import app.tracklist.TrackListAdapter
import app.tracklist2.TrackListData
import app.util.ConnectivityMonitor
import com.google.android.exoplayer2.Player
import fullscreenplayer.FullPlayerFragment
import fullscreenplayer.FullScreenPlayerNavigator
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import rateapp.RatePromptTrigger
import subscription.provider.SubscriptionProvider

/**
 * The player's queue sheet, opened from the full-screen player: the queue's tracks (a tap plays
 * one, a row's menu adds it to a playlist or the queue, opens its release or shares it; a user without
 * a plan has the last two) with the shuffle and repeat buttons.
 */
class TrackListFragment : PlayerListHiltSheet(), TrackActionListener {

    lateinit var subscriptionProvider: SubscriptionProvider
    lateinit var shareService: ShareService
    lateinit var rateAppService: RatePromptTrigger
    lateinit var connectivityMonitor: ConnectivityMonitor
    lateinit var navigator: FullScreenPlayerNavigator

    private val viewModel: TrackListViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; code that reads it returns early when it
     * is null, so nothing touches a destroyed view.
     */
    private var binding: TrackListBinding? = null
    /**
     * The adapter outlives the view and is attached again in onViewCreated.
     */
    private val adapter = TrackListAdapter(this)
    private var popupWindow: PopupWindow? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TrackListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.buttonClose.setOnClickListener { dismiss() }
        binding.buttonShuffle.setOnClickListener { viewModel.toggleShuffle() }
        binding.buttonRepeatMode.setOnClickListener { viewModel.cycleRepeatMode() }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
            // when it stops, so render does not run on a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
    }

    override fun onDestroyView() {
        // An open popup is closed here, so it does not outlive the sheet's view.
        popupWindow?.dismiss()
        popupWindow = null
        binding = null
        super.onDestroyView()
    }

    private fun render(data: TrackListData) {
        val binding = binding ?: return
        // The loading view is hidden by the first state and stays hidden.
        binding.viewLoading.visibility = View.GONE
        binding.buttonShuffle.isSelected = data.isShuffleEnabled
        // Selected means any repeat mode is on, and activated also marks REPEAT_MODE_ONE:
        // REPEAT_MODE_ALL gives selected but not activated, and REPEAT_MODE_ONE gives both.
        binding.buttonRepeatMode.isSelected = data.repeatMode != Player.REPEAT_MODE_OFF
        binding.buttonRepeatMode.isActivated = data.repeatMode == Player.REPEAT_MODE_ONE
        adapter.submitList(data.tracks)
    }

    override fun onTrackClick(data: TrackData2) {
        viewModel.playTrack(data)
    }

    override fun onMenuClick(anchor: View, data: TrackData2) {
        val inflater = LayoutInflater.from(requireContext())
        val popup: PopupWindow
        // Subscribers get the layout with add to playlist and add to queue; other users get the
        // smaller layout, which has only go to show and share.
        if (subscriptionProvider.subscription.isUserSubscribed) {
            val menu = TrackListItemMenuPopupBinding.inflate(inflater)
            popup = createPopup(menu.root, menu.goToShow, menu.share, data)
            menu.addToPlaylist.setOnClickListener {
                // Closes the popup and then the sheet before passing the track id to the
                // navigator.
                popup.dismiss()
                dismiss()
                navigator.openTrack(data.id)
            }
            menu.addToQueue.setOnClickListener {
                popup.dismiss()
                // Adding to the queue keeps the sheet open and confirms with a toast.
                viewModel.addToQueue(data)
                Toast.makeText(requireContext(), R.string.track_added_to_queue, Toast.LENGTH_SHORT).show()
            }
        } else {
            val menu = TrackListItemMenuNonSubPopupBinding.inflate(inflater)
            popup = createPopup(menu.root, menu.goToShow, menu.share, data)
        }
        popup.showAsDropDown(anchor)
    }

    /** A popup of [content] whose go-to-show and share entries act on [data]'s track, as the full player's do. */
    private fun createPopup(content: View, goToShow: View, share: View, data: TrackData2): PopupWindow {
        // Any popup still showing is closed before the new one takes its place in popupWindow.
        popupWindow?.dismiss()
        // Focusable, with a background set, so a touch outside it or the back key dismisses it.
        val popup = PopupWindow(content, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupWindow = popup
        goToShow.setOnClickListener {
            popup.dismiss()
            // If the sheet's parent is not a FullPlayerFragment, the sheet still closes but no
            // release is opened.
            dismiss()
            (parentFragment as? FullPlayerFragment)?.openRelease(data.releaseId)
        }
        share.setOnClickListener {
            popup.dismiss()
            shareService.shareTrack(data.media, requireActivity(), shareCallback)
        }
        return popup
    }

    /**
     * Success needs no feedback; a failure shows the generic error snackbar.
     */
    private val shareCallback = object : ShareCallback {
        override fun onSuccess() = Unit
        override fun onFailure(error: Throwable?) = showSnackbarWithResId(activity, R.string.generic_error)
    }

    companion object {
        fun newInstance(): TrackListFragment = TrackListFragment()
    }
}
