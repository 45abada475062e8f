package player.video

import android.content.Intent
import android.os.Bundle
import app.video.ContentStates
import app.video.VideoPlayerConfig
import app.video.util.putVideoConfig
import net.bravatec.livephish.R
import net.bravatec.video.PlayerFragment
import net.bravatec.video.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J16: VideoPlayerActivity, injected through the app's activity component, opens a release video:
 * the player fragment is shown with the video config it was started with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VideoPlayerActivityTest {

    @Test
    fun opensTheVideoInThePlayerFragment() {
        val config = VideoPlayerConfig(ContentStates.Idle, containerId = "4242")
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtras(Bundle().putVideoConfig(config))
        Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.player_fragment_container)
            assertTrue(fragment is PlayerFragment)
            assertTrue(fragment!!.isResumed)
            assertEquals("4242", (fragment as PlayerFragment).videoConfig?.containerId)
            assertTrue(activity.playbackController === (activity.application as net.bravatec.livephish.LivePhishApplication)
                .let { (it.generatedComponent() as app.di.component.SingletonC).playback.playerControl.get() })
        }
    }
}
