package app.player.mini

import androidx.fragment.app.Fragment
import app.di.ComponentInstaller
import app.di.FragmentScope
import app.di.ModuleAnnotation
import app.di.ProvidesMethodAnnotation
import app.playback.state2.PlaybackStateManager
import app.webcast.WebcastModule
import java.lang.ref.WeakReference

@ModuleAnnotation
@ComponentInstaller(WebcastModule::class)
object PresenterModule {
    
    @ProvidesMethodAnnotation
    @FragmentScope
    fun createPresenter(
        fragment: Fragment,
        playbackStateManager: PlaybackStateManager
    ): FullPlayerLauncher {
        // The fragment is held weakly, so the fragment-scoped presenter cannot keep a destroyed
        // fragment in memory.
        return FullPlayerPresenter(WeakReference(fragment), playbackStateManager)
    }
}
