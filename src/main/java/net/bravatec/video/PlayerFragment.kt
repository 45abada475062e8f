/*
 * Shows a video inside VideoPlayerActivity. On attach it is injected from the activity's
 * component. When its view is created it builds a player view strategy over the view, routes back
 * presses to it, collects the view model's error events while started, and asks the view model to
 * load data. The view model is built from the fragment's arguments, which carry the
 * VideoPlayerConfig set by newInstance, and playback is controlled through the activity's
 * playbackController. The strategy and binding exist only between onViewCreated and onDestroyView.
 */
package net.bravatec.video

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.VideoPlayerFragmentBinding
import app.playback.core.PlayerControl
import app.playback3.PlaybackViewModelFactory
import app.video.VideoPlayerConfig
import app.video.util.putVideoConfig
import app.video.util.videoPlayerConfig
import errors.ErrorHandler
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import strategy.PlayerViewStrategy

/**
 * The video screen inside VideoPlayerActivity: its player view strategy (DefaultPlayerViewStrategy)
 * shows the app's player (PlayerControl) in its PlayerView with the screen's own controls, and it has its VideoPlayerViewModel load the video of the config it was opened with
 * (the stream link from the server) into the player; the view model's errors go to the error
 * handler (VideoErrorHandler).
 */
class PlayerFragment : Fragment(R.layout.video_player_fragment), VideoPlayerActivity.PlayerFragmentCallbacks,
    ErrorHandler.ErrorDialogHost {

    lateinit var viewModelFactory: PlaybackViewModelFactory

    lateinit var errorHandler: ErrorHandler

    lateinit var playerViewStrategyFactory: PlayerViewStrategy.Factory

    private var strategy: PlayerViewStrategy? = null

    private var binding: VideoPlayerFragmentBinding? = null

    /**
     * The factory lambda runs on first access, which must come after onAttach has filled the
     * lateinit factory; requireArguments throws if the fragment has no arguments.
     */
    private val viewModel: VideoPlayerViewModel by viewModels { viewModelFactory.create(requireArguments()) }

    private val playerControl: PlayerControl
        get() = (requireActivity() as VideoPlayerActivity).playbackController

    val videoConfig: VideoPlayerConfig?
        get() = arguments?.videoPlayerConfig()

    /**
     * Injection runs before super.onAttach, so the lateinit fields are filled before the rest of
     * the attach handling.
     */
    override fun onAttach(context: Context) {
        ((requireActivity() as VideoPlayerActivity).generatedComponent() as PlayerFragmentInjector).injectPlayerFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = VideoPlayerFragmentBinding.bind(view)
        binding = viewBinding
        strategy = playerViewStrategyFactory.create(view).also {
            it.setupViews()
            it.onAttach()
        }
        // Back goes to the strategy first (it closes the chapters drawer), then to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the strategy does not consume back, the callback disables itself before
                // re-dispatching; otherwise the dispatcher would call this same callback again,
                // and the activity would never handle back.
                if (strategy?.onBackPressed() == true) return
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to that state, so error dialogs are not raised on a stopped screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        is VideoPlayerViewModel.UiEvent.ErrorEvent -> errorHandler.onPlaybackError(event.type, this@PlayerFragment)
                    }
                }
            }
        }
        // Loading starts on each view creation, with the saved state passed along; the saved state
        // is null on a first creation.
        viewModel.processEvent(VideoPlayerViewModel.ViewEvent.LoadData(savedInstanceState))
    }

    override fun onDestroyView() {
        // The strategy is detached and dropped along with the binding, so neither keeps a
        // reference to the destroyed view.
        strategy?.onDetach()
        strategy = null
        binding = null
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        strategy?.onConfigurationChanged(newConfig)
    }

    /**
     * Called by the activity through PlayerFragmentCallbacks; the view model is told first, then
     * the activity's player is stopped.
     */
    override fun stopPlayback() {
        viewModel.processEvent(VideoPlayerViewModel.ViewEvent.StopEvent)
        playerControl.stop()
    }

    override fun close() {
        requireActivity().finish()
    }

    companion object {

        /**
         * Both factories set the arguments, which viewModel and videoConfig read back later.
         */
        fun newInstance(arguments: Bundle): PlayerFragment = PlayerFragment().apply { this.arguments = arguments }

        fun newInstance(config: VideoPlayerConfig): PlayerFragment = newInstance(Bundle().putVideoConfig(config))
    }
}
