package fullscreenplayer

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import java.lang.ref.WeakReference

@Module
@InstallIn(gq.c_2::class)
object FullScreenPlayerNavigatorModule {

    /**
     * Wraps the injected fragment weakly, so the navigator never keeps it alive.
     */
    @tq.c_2
    @Provides
    fun createNavigator(
        fragment: Fragment
    ): FullScreenPlayerNavigator = DefaultFullScreenPlayerNavigator(WeakReference(fragment))
}
