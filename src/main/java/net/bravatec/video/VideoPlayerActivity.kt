/*
 * Hosts the video player fragment in its own activity and keeps it in step with the arguments it
 * is given. onCreate takes the arguments from the saved state or else from the intent extras. Only
 * on a fresh start does it stop a different, unprepared playback and add the fragment. onNewIntent
 * rebuilds the fragment when the new extras differ. The current arguments live in passedArguments
 * and are saved across recreation. Both finish paths send the task back and stop casting.
 */
package net.bravatec.video

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.cast.CastController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.playback.cast.KeyEventHandler
import app.orientation.MediaItemComparator
import app.orientation.OrientationCheck
import app.orientation.OrientationManager
import app.orientation.VideoUtils
import app.pip.PictureInPictureController
import app.playback.core.PlayerControl
import app.playback3.PlayerController
import net.bravatec.livephish.R

@AndroidEntryPoint
class VideoPlayerActivity : BaseVideoActivity(R.layout.activity_video_player) {

    @Inject
    lateinit var playbackController: PlayerControl

    @Inject
    lateinit var playbackControls: CastController

    @Inject
    lateinit var keyHandler: KeyEventHandler

    @Inject
    lateinit var playerLifecycle: PictureInPictureController

    @Inject
    lateinit var configurationHandler: OrientationManager

    @Inject
    lateinit var argumentChangeDetector: MediaItemComparator

    @Inject
    lateinit var setupState: OrientationCheck

    @Inject
    lateinit var initialPlaybackStarter: PlayerController

    // Arguments handed to the player fragment
    private var passedArguments: Bundle? = null

    /**
     * When the fragment implements PlayerFragmentCallbacks, it is told to stop playback before it
     * is removed. Other fragments are just removed.
     */
    private fun removeFragment() {
        findPlayerFragment()?.let { fragment ->
            (fragment as? PlayerFragmentCallbacks)?.stopPlayback()
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    // If an ongoing video is different than the passed one, terminate it
    @Suppress("BooleanMethodIsAlwaysInverted")
    private fun stopPlaybackIfIdle() {
        // The player is stopped only when its current item differs from the passed arguments and
        // it is not prepared. If either the item matches or the player is prepared, it is left
        // running.
        if (!argumentChangeDetector.areContentsTheSame(playbackController.currentMediaItem, passedArguments) &&
            !playbackController.isPrepared
        ) {
            playbackController.pause()
            playbackController.stop()
        }
    }

    private fun showFragment() {
        // If no arguments were passed, no fragment is added.
        val fragment = PlayerFragment.newInstance(passedArguments ?: return)
        supportFragmentManager.beginTransaction().add(R.id.player_fragment_container, fragment, FRAGMENT_TAG).commit()
    }

    private fun releaseResources() {
        // Both finish and finishAndRemoveTask call this, so casting stops however the activity
        // finishes.
        playerLifecycle.moveTaskToBack()
        playbackControls.stopCasting(true)
    }

    private fun findPlayerFragment(): Fragment? = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)

    override fun finish() {
        releaseResources()
        super.finish()
    }

    override fun finishAndRemoveTask() {
        releaseResources()
        super.finishAndRemoveTask()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationHandler.onConfigurationChanged(newConfig)
        VideoUtils.updateCutoutMode(this, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        VideoUtils.enableImmersiveMode(this)
        super.onCreate(savedInstanceState)

        // The player is paused only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            initialPlaybackStarter.pause()
        }

        // secureWindow runs only when setupState reports that it is not active.
        if (!setupState.isActive()) {
            VideoUtils.secureWindow(this)
        }

        playerLifecycle.init()
        // Saved arguments take priority over the extras. A recreated activity therefore keeps the
        // arguments from the last onNewIntent, because the original launch intent is never
        // replaced.
        passedArguments = savedInstanceState?.getBundle(PASSED_ARGUMENTS_KEY) ?: intent.extras

        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would create a second one.
        if (savedInstanceState != null) return

        stopPlaybackIfIdle()
        showFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerLifecycle.release()
        configurationHandler.stop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the handler consumes the key, true is returned; otherwise the key goes to the default
        // handling.
        return if (keyHandler.onKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val incomingArguments = intent?.extras
        // The same extras keep the running fragment. Different extras replace passedArguments, and
        // the fragment is removed and added again with them.
        if (argumentChangeDetector.areArgumentsTheSame(passedArguments, incomingArguments)) return

        passedArguments = incomingArguments

        removeFragment()
        showFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored when the arguments are null, so onCreate then falls back to the intent
        // extras.
        passedArguments?.let { outState.putBundle(PASSED_ARGUMENTS_KEY, it) }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving through home or recents hands control to the controller to enter
        // picture-in-picture.
        playerLifecycle.enterPictureInPictureIfPlaying()
    }

    interface PlayerFragmentCallbacks {

        fun stopPlayback()

    }

    companion object {

        const val PASSED_ARGUMENTS_KEY = "KEY_PASSED_ARGUMENTS"

        /**
         * The fragment class name is the tag used both to add the player fragment and to find it
         * later.
         */
        private val FRAGMENT_TAG: String = PlayerFragment::class.java.name

    }

}
