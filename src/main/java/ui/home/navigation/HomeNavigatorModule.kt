/*
 * A Hilt module that gives each fragment scope one HomeNavigator. It wraps that fragment in a
 * WeakReference, so the navigator does not keep the fragment alive.
 */
package ui.home.navigation

import androidx.fragment.app.Fragment
import app.provider.WebcastDetailsProvider
import java.lang.ref.WeakReference

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent::class)
internal object HomeNavigatorModule {

    @dagger.Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideHomeNavigator(
        fragment: Fragment,
        fullScreenRouterProvider: WebcastDetailsProvider
    ): HomeNavigator {
        return DefaultHomeNavigator(WeakReference(fragment), fullScreenRouterProvider)
    }
}
