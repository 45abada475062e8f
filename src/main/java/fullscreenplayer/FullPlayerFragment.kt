package fullscreenplayer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.mediarouter.app.MediaRouteDialogFactory
import app.databinding.FullScreenPlayerFragmentBinding
import app.playback.core.PlayerControl
import app.playback.media.MediaItemConverter
import app.playback.media.getContainerId
import app.playback.state2.PlaybackStateManager
import app.common.MessageUtils.showSnackbarWithResId
import app.share.ShareCallback
import app.share.ShareService
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import subscription.provider.SubscriptionProvider

/**
 * The full-screen player, opened from the mini player over MainActivity's player_container: the
 * current track's cover, title, artist, venue and date, its progress, and the play/pause,
 * previous, next, repeat and shuffle buttons; the queue button opens the queue sheet; share sends
 * the current track's release link.
 */
class FullPlayerFragment :
    HiltFullScreenPlayerFragment<FullScreenPlayerFragmentBinding, FullScreenPlayerViewModel.UiState>(
        FullScreenPlayerFragmentBinding::inflate
    ) {

    @Inject lateinit var viewModelFactory: FullScreenPlayerViewModelFactory
    @Inject lateinit var playbackManager: PlayerControl
    @Inject lateinit var navigator: FullScreenPlayerNavigator
    @Inject lateinit var subscriptionProvider: SubscriptionProvider
    @Inject lateinit var playbackStateManager: PlaybackStateManager
    @Inject lateinit var shareService: ShareService
    @Inject lateinit var mediaItemConverter: MediaItemConverter
    @Inject lateinit var mediaRouteDialogFactory: MediaRouteDialogFactory

    override val viewModel: FullScreenPlayerViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.playButton.setOnClickListener { viewModel.processEvent(FullScreenPlayerViewModel.UiEvent.PlayPauseEvent) }
        binding.nextButton.setOnClickListener { viewModel.processEvent(FullScreenPlayerViewModel.UiEvent.SkipNextEvent) }
        binding.previousButton.setOnClickListener { viewModel.processEvent(FullScreenPlayerViewModel.UiEvent.SkipPreviousEvent) }
        binding.repeatModeButton.setOnClickListener { viewModel.processEvent(FullScreenPlayerViewModel.UiEvent.RepeatEvent) }
        binding.shuffleModeButton.setOnClickListener { viewModel.processEvent(FullScreenPlayerViewModel.UiEvent.ShuffleEvent) }
        binding.queueButton.setOnClickListener { navigator.showPlayerList() }
        binding.goToShowButton.setOnClickListener { openRelease(playbackManager.playbackParameters.getContainerId()) }
        binding.addToPlaylistButton.setOnClickListener {
            if (subscriptionProvider.subscription.isUserSubscribed) {
                navigator.openTrack(playbackManager.currentMediaItem.mediaId)
            } else {
                navigator.close()
            }
        }
        binding.shareButton.setOnClickListener {
            shareService.shareTrack(mediaItemConverter.toTrackInfo(playbackManager.currentMediaItem), requireActivity(), shareCallback)
        }
        binding.closeButton.setOnClickListener { closePlayer() }
        binding.castButton.setFactory(mediaRouteDialogFactory)
        // PlayerControl's detach gives a view the player and its attach takes it back (as
        // PlayerViewHelper calls them).
        playbackManager.detachControlView(binding.durationControlView)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        FullScreenPlayerViewModel.Effect.ShowNoConnectionError -> showOfflineDialog()
                    }
                }
            }
        }
    }

    private val shareCallback = object : ShareCallback {
        override fun onSuccess() = Unit
        override fun onFailure(error: Throwable?) = showSnackbarWithResId(activity, R.string.generic_error)
    }

    override fun onDestroyView() {
        playbackManager.attachControlView(getBinding().durationControlView)
        super.onDestroyView()
    }

    // Back (TabBarNavigator: the full player is the last visible PlaybackGate) closes the player
    // itself, so the saved state no longer says it is open (the inherited exit() would only pop it).
    override fun navigateBack() = closePlayer()

    /** Opens the release on the tab under the player, which then gives way to it as its close button does. */
    fun openRelease(releaseId: String) {
        navigator.openRelease(releaseId)
        closePlayer()
    }

    /** The player leaves the screen; the saved state no longer says it is open. */
    private fun closePlayer() {
        playbackStateManager.shuffle = false
        parentFragmentManager.popBackStack()
    }

    override fun render(state: FullScreenPlayerViewModel.UiState) {
        if (view == null) return
        when (state) {
            FullScreenPlayerViewModel.UiState.IdleState -> Unit
            FullScreenPlayerViewModel.UiState.StoppedState -> closePlayer()
            is FullScreenPlayerViewModel.UiState.PlaybackInfoUpdated -> show(state.data)
        }
    }

    private fun show(data: FullScreenPlayerData) {
        val binding = getBinding()
        binding.textTitle.text = data.title
        binding.textArtist.text = data.artist
        binding.textSubtitle.text = data.subtitle
        binding.textDate.text = data.date
        binding.playButton.setImageResource(if (data.playing) R.drawable.ic_pause else R.drawable.ic_play)
        binding.viewLoading.visibility = if (data.buffering) View.VISIBLE else View.GONE
        binding.previousButton.isEnabled = data.hasPrevious && !data.radio
        binding.nextButton.isEnabled = data.hasNext && !data.radio
        binding.repeatModeButton.isSelected = data.repeatMode != Player.REPEAT_MODE_OFF
        binding.repeatModeButton.isActivated = data.repeatMode == Player.REPEAT_MODE_ONE
        binding.shuffleModeButton.isSelected = data.shuffleEnabled
        binding.labelHifi.visibility = if (data.hiFi) View.VISIBLE else View.GONE
        binding.goToShowButton.visibility = if (data.radio) View.GONE else View.VISIBLE
        Glide.with(this).load(data.artworkUrl.ifEmpty { null }).into(binding.imageCover)
    }

    companion object {
        fun newInstance(): FullPlayerFragment = FullPlayerFragment()
    }
}
