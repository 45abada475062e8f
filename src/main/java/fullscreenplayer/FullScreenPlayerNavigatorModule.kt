/*
 * Hilt module that binds FullScreenPlayerNavigator per fragment, so each fragment-scoped component
 * gets one navigator that holds its fragment only weakly and does not keep it alive.
 */
package fullscreenplayer

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import java.lang.ref.WeakReference

@Module
@InstallIn(dagger.hilt.android.components.FragmentComponent::class)
object FullScreenPlayerNavigatorModule {

    @dagger.hilt.android.scopes.FragmentScoped
    @Provides
    fun createNavigator(
        fragment: Fragment
    ): FullScreenPlayerNavigator = DefaultFullScreenPlayerNavigator(WeakReference(fragment))
}
