/*
 * Opens the full-screen player fragment from whichever fragment it was built for, which is held
 * only weakly. It uses the activity's fragment manager, skips the transaction when a fragment with
 * the shared tag already exists, and turns shuffle on before adding the new fragment.
 */
package app.player.mini

import androidx.fragment.app.Fragment
import app.mvi.ScreenNavigator
import app.playback.state2.PlaybackStateManager
import fullscreenplayer.FullPlayerFragment
import java.lang.ref.WeakReference
import net.bravatec.livephish.R

class FullPlayerPresenter(
    fragmentReference: WeakReference<Fragment>,
    private val playbackStateManager: PlaybackStateManager
) : ScreenNavigator(fragmentReference), FullPlayerLauncher {
    
    override fun openFullPlayer() {
        // The fragment may have been collected or detached, and then nothing is opened.
        val activity = fragment?.activity ?: return
        val manager = activity.supportFragmentManager
        // The full player is already on screen
        val existing = manager.findFragmentByTag(FULL_PLAYER_TAG)
        if (existing != null) return
        
        playbackStateManager.shuffle = true
        
        val transaction = manager.beginTransaction()
        // The first two animations play on this transaction; the pop pair plays when Back reverses
        // it.
        transaction.setCustomAnimations(
            R.anim.fragment_slide_up_enter,
            R.anim.fragment_slide_up_exit,
            R.anim.fragment_pop_up_enter,
            R.anim.fragment_pop_up_exit
        )
        val newFragment = FullPlayerFragment.newInstance()
        transaction.replace(R.id.player_container, newFragment, FULL_PLAYER_TAG)
        // Using the same tag as the back-stack name lets Back pop the full player and restore the
        // replaced fragment.
        transaction.addToBackStack(FULL_PLAYER_TAG)
        transaction.commit()
    }
    
    companion object {
        private const val FULL_PLAYER_TAG = "FSP_TAG"
    }
}
