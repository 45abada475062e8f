/*
 * Hilt module that gives each fragment component a FragmentRouterContract, built as a
 * FragmentRouter around a weak reference to the injected fragment.
 */
package app.stash.di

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
object FragmentRouterModule {

    @Provides
    @FragmentScoped
    fun provideRouter(
        fragment: Fragment,
        fullScreenRouterProvider: WebcastDetailsProvider
    ): FragmentRouterContract {
        return FragmentRouter(WeakReference(fragment), fullScreenRouterProvider)
    }
}
