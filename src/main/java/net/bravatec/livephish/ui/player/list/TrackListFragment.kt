package net.bravatec.livephish.ui.player.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TrackListBinding
import app.share.ShareService
import app.tracklist.TrackActionListener
import app.tracklist.TrackData2
import app.tracklist.TrackListAdapter
import app.tracklist2.TrackListData
import app.util.ConnectivityMonitor
import com.google.android.exoplayer2.Player
import fullscreenplayer.FullScreenPlayerNavigator
import kotlinx.coroutines.launch
import rateapp.RatePromptTrigger
import subscription.provider.SubscriptionProvider

/**
 * The player's queue sheet, opened from the full-screen player: the queue's tracks (a tap plays
 * one, a row's menu opens its release) with the shuffle and repeat buttons.
 */
class TrackListFragment : PlayerListHiltSheet(), TrackActionListener {

    lateinit var subscriptionProvider: SubscriptionProvider
    lateinit var shareService: ShareService
    lateinit var rateAppService: RatePromptTrigger
    lateinit var connectivityMonitor: ConnectivityMonitor
    lateinit var navigator: FullScreenPlayerNavigator

    private val viewModel: TrackListViewModel by viewModels()

    private var binding: TrackListBinding? = null
    private val adapter = TrackListAdapter(this)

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
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun render(data: TrackListData) {
        val binding = binding ?: return
        binding.viewLoading.visibility = View.GONE
        binding.buttonShuffle.isSelected = data.isShuffleEnabled
        binding.buttonRepeatMode.isSelected = data.repeatMode != Player.REPEAT_MODE_OFF
        binding.buttonRepeatMode.isActivated = data.repeatMode == Player.REPEAT_MODE_ONE
        adapter.submitList(data.tracks)
    }

    override fun onTrackClick(data: TrackData2) {
        viewModel.playTrack(data)
    }

    override fun onMenuClick(anchor: View, data: TrackData2) {
        dismiss()
        navigator.openRelease(data.releaseId)
    }

    companion object {
        fun newInstance(): TrackListFragment = TrackListFragment()
    }
}
