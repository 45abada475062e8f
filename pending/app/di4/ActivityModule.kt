package app.di4

import android.app.Activity
import errors2.ErrorListener
import app.playback.core.PlayerControl
import app.playback.state2.PlaybackStateManager
import java.lang.ref.WeakReference

@cq.h_2
@eq.e_2(gq.a_2::class)
object ActivityModule {

    /**
     * Only a FragmentActivity is accepted; any other Activity throws IllegalStateException("Check
     * failed."). The WeakReference keeps ErrorListener from holding the Activity alive.
     */
    @cq.i_2
    @tq.b_2
    fun provideActivityTracker(activity: Activity): ErrorListener =
            ErrorListener(WeakReference(
                    if (activity is androidx.fragment.app.FragmentActivity) activity
                    else error("Check failed.")
            ))

    /**
     * The same check, but the Activity must be an AppCompatActivity.
     */
    @cq.i_2
    @tq.b_2
    fun provideActivityPlayback(
            playbackStateManager: PlaybackStateManager,
            playbackManager: PlayerControl,
            activity: Activity
    ): app.player.mini.PlaybackController = app.player.mini.PlaybackController(
            playbackStateManager, playbackManager, WeakReference(
            if (activity is androidx.appcompat.app.AppCompatActivity) activity
            else error("Check failed.")
    ))
}
