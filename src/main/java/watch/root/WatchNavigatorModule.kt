/*
 * Hilt module giving each fragment-scoped component one BrowseVideosNavigator. It is a
 * DefaultBrowseVideosNavigator that holds the fragment only through a WeakReference, so the
 * navigator does not keep the fragment strongly reachable.
 */
package watch.root

import androidx.fragment.app.Fragment
import app.provider.WebcastDetailsProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import java.lang.ref.WeakReference

@Module
@InstallIn(FragmentComponent::class)
object WatchNavigatorModule {

    @Provides
    @FragmentScoped
    fun provideWatchNavigator(
        fragment: Fragment,
        fullScreenRouter: WebcastDetailsProvider
    ): BrowseVideosNavigator = DefaultBrowseVideosNavigator(WeakReference(fragment), fullScreenRouter)
}
