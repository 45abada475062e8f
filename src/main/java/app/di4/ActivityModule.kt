/*
 * Supplies two per-activity objects, each holding the hosting Activity only through a
 * WeakReference so the scoped object does not keep it alive. Both providers type-check the
 * Activity. When it is not the required subclass, error() throws IllegalStateException, so
 * injection fails at once in other activities.
 */
package app.di4

import android.app.Activity
import errors2.ErrorListener
import app.playback.core.PlayerControl
import app.playback.state2.PlaybackStateManager
import java.lang.ref.WeakReference

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent::class)
object ActivityModule {

    @dagger.Provides
    @dagger.hilt.android.scopes.ActivityScoped
    fun provideActivityTracker(activity: Activity): ErrorListener =
            ErrorListener(WeakReference(
                    if (activity is androidx.fragment.app.FragmentActivity) activity
                    else error("Check failed.")
            ))

    /**
     * This one needs an AppCompatActivity, so a plain FragmentActivity passes the first provider
     * but fails here.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ActivityScoped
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
