/*
 * Gives each tab container fragment its own ContentNavigator, created once per fragment, which
 * places screens in R.id.tab_container through that fragment's child fragment manager.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.navigation.tabs.ContentNavigator
import app.offline.view.OfflineBackStackListener
import app.offline.view.OfflineStatusManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import net.bravatec.livephish.R

/**
 * A tab container's own navigator over its tab_container, written from its generated factory
 * (FragmentNavigatorFactory).
 */
@Module
@InstallIn(FragmentComponent::class)
object TabFragmentModule {

    @Provides
    @FragmentScoped
    fun provideTabFragmentNavigator(fragment: Fragment, offlineStatusManager: OfflineStatusManager): ContentNavigator {
        // The child manager is used, not the activity's, so each tab keeps a separate back stack.
        // The offline listener below follows that stack.
        val fragmentManager = fragment.childFragmentManager
        fragmentManager.addOnBackStackChangedListener(OfflineBackStackListener(fragmentManager, offlineStatusManager))
        return ContentNavigator(fragment.requireActivity(), R.id.tab_container, fragmentManager)
    }
}
