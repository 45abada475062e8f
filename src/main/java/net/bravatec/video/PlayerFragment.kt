package net.bravatec.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.VideoPlayerFragmentBinding
import app.playback.core.PlayerControl
import app.video.VideoPlayerConfig
import app.video.util.putVideoConfig
import app.video.util.videoPlayerConfig
import net.bravatec.livephish.R

/**
 * The video screen inside VideoPlayerActivity: shows the app's player (PlayerControl) in its
 * PlayerView for the video config it was opened with.
 */
class PlayerFragment : Fragment(R.layout.video_player_fragment), VideoPlayerActivity.PlayerFragmentCallbacks {

    private var binding: VideoPlayerFragmentBinding? = null

    private val playerControl: PlayerControl
        get() = (requireActivity() as VideoPlayerActivity).playbackController

    val videoConfig: VideoPlayerConfig?
        get() = arguments?.videoPlayerConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = VideoPlayerFragmentBinding.bind(view)
        binding = viewBinding
        playerControl.attachPlayerView(viewBinding.videoPlayerView)
    }

    override fun onDestroyView() {
        binding?.let { playerControl.detachPlayerView(it.videoPlayerView) }
        binding = null
        super.onDestroyView()
    }

    override fun stopPlayback() {
        playerControl.stop()
    }

    companion object {

        fun newInstance(arguments: Bundle): PlayerFragment = PlayerFragment().apply { this.arguments = arguments }

        fun newInstance(config: VideoPlayerConfig): PlayerFragment = newInstance(Bundle().putVideoConfig(config))
    }
}
