/*
 * The view model's UiState drives render, which copies the queue into the pager and updates the
 * buttons, loader, badges and cover. Taps and swipes go back as UiEvents, and one-off UiEffects
 * are collected only while the view is started, to show dialogs. The pager callback tells the
 * user's swipes apart from page jumps made by render. The duration control view is detached in
 * onViewCreated and attached again in onDestroyView, so those two calls have to stay paired.
 */
package app.player.mini

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.databinding.MiniPlayerFragmentBinding
import app.playback.core.PlayerControl
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.R

/**
 * The mini player above the bottom tabs (MainActivity's mini_player_container): the queue's
 * tracks in a pager, play/pause, next, the radio's close button and the progress of the current
 * track. A tap on a track opens the full-screen player.
 */
class MiniPlayerFragment :
    HiltViewBindingFragment<MiniPlayerFragmentBinding, MiniPlayerViewModel.UiState>(MiniPlayerFragmentBinding::inflate),
    MiniPlayerTrackAdapter.Listener {

    @Inject
    lateinit var navigator: FullPlayerLauncher

    @Inject
    lateinit var playbackManager: PlayerControl

    @Inject
    lateinit var viewModelFactory: MiniPlayerViewModelFactory

    override val viewModel: MiniPlayerViewModel by viewModels { viewModelFactory }

    /**
     * Created with the fragment, not with the view, so every new pager gets the same adapter.
     */
    private val trackAdapter = MiniPlayerTrackAdapter(this)

    /** Only a swipe by the user is a track change; pages set by render are not. */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        // Set when a drag starts and cleared when that drag selects a page. A selection with no
        // drag, such as setCurrentItem in render, leaves it false and sends nothing. For example,
        // a drag from page 1 to 2 sets it, and onPageSelected(2) then sends TrackSwipe(2).
        private var dragged = false

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) dragged = true
        }

        override fun onPageSelected(position: Int) {
            if (dragged) {
                dragged = false
                viewModel.processEvent(MiniPlayerViewModel.UiEvent.TrackSwipe(position))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.viewPager.adapter = trackAdapter
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        binding.buttonPlay.setOnClickListener { viewModel.processEvent(MiniPlayerViewModel.UiEvent.PlayPause) }
        binding.buttonNext.setOnClickListener { viewModel.processEvent(MiniPlayerViewModel.UiEvent.Next) }
        binding.buttonCloseRadio.setOnClickListener { viewModel.processEvent(MiniPlayerViewModel.UiEvent.Stop) }
        // PlayerControl's detach gives a view the player and its attach takes it back (as
        // PlayerViewHelper calls them).
        playbackManager.detachControlView(binding.durationControlView)

        // repeatOnLifecycle stops collecting when the view falls below STARTED and starts again
        // when it returns, so no dialog is opened while the fragment is in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEffects().collect {
                    when (it) {
                        MiniPlayerViewModel.UiEffect.NoConnectionError2 -> showOfflineDialog()
                        MiniPlayerViewModel.UiEffect.UnexpectedError -> showErrorDialog()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Both calls read the binding, so they run before super.onDestroyView.
        getBinding().viewPager.unregisterOnPageChangeCallback(pageCallback)
        playbackManager.attachControlView(getBinding().durationControlView)
        super.onDestroyView()
    }

    override fun render(state: MiniPlayerViewModel.UiState) {
        // Other UiState kinds are ignored, and nothing is drawn once the view is gone.
        if (state !is MiniPlayerViewModel.UiState.PlaybackInfoUpdated || view == null) return
        val data = state.data
        val binding = getBinding()
        trackAdapter.submitList(data.trackData)
        // The index must lie within trackData, so -1 or a value past the end leaves the pager
        // where it is. The pager moves only when the index differs, and without animation. For
        // example, currentIndex 2 with three tracks and the pager on 1 jumps straight to page 2.
        if (data.currentIndex in data.trackData.indices && binding.viewPager.currentItem != data.currentIndex) {
            binding.viewPager.setCurrentItem(data.currentIndex, false)
        }
        binding.buttonPlay.setImageResource(if (data.isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        binding.progressBarContainer.visibility = if (data.isLoading) View.VISIBLE else View.GONE
        // The bar follows its container, so both show only while loading.
        binding.progressBar.visibility = binding.progressBarContainer.visibility
        // In radio mode Next is hidden, and the close button and radio image show instead. Outside
        // radio, Next is visible but enabled only when hasNext is true.
        binding.buttonNext.visibility = if (data.isRadio) View.GONE else View.VISIBLE
        binding.buttonNext.isEnabled = data.hasNext
        binding.buttonCloseRadio.visibility = if (data.isRadio) View.VISIBLE else View.GONE
        binding.imageRadio.visibility = if (data.isRadio) View.VISIBLE else View.GONE
        binding.labelHifi.visibility = if (data.isHiFi) View.VISIBLE else View.GONE
        Glide.with(this).load(data.currentCoverUrl).into(binding.imageCover)
    }

    /** A tap on the current track opens the full-screen player. */
    override fun onClick() {
        navigator.openFullPlayer()
    }
}
