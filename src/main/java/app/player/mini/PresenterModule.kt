/*
 * Tells Hilt to build a FullPlayerPresenter for each fragment and to inject it wherever a
 * FullPlayerLauncher is needed.
 */
package app.player.mini

import androidx.fragment.app.Fragment
import app.playback.state2.PlaybackStateManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import java.lang.ref.WeakReference

@Module
@InstallIn(FragmentComponent::class)
object PresenterModule {
    
    /**
     * Because of the fragment scope, one presenter is shared by every injection within the same
     * fragment.
     */
    @Provides
    @FragmentScoped
    fun createPresenter(
        fragment: Fragment,
        playbackStateManager: PlaybackStateManager
    ): FullPlayerLauncher {
        // The weak reference lets the fragment be collected; the presenter then finds no activity
        // and opens nothing.
        return FullPlayerPresenter(WeakReference(fragment), playbackStateManager)
    }
}
