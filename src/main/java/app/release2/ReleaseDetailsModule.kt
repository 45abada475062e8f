/*
 * Provides fragment-scoped Hilt bindings for the release details pager. The swipe state holder
 * starts at the host fragment's initial release id. The pager adapter reads pages from that holder
 * through the child fragment manager. The navigator wraps the fragment weakly. Each binding is
 * created once per fragment component.
 */
package app.release2

import androidx.fragment.app.Fragment
import app.pager.PagerFragmentAdapter
import app.pager.PagerNavigationState
import app.pager.SwipeStateHelper
import app.provider.WebcastDetailsProvider
import java.lang.ref.WeakReference
import releasedetails.ReleaseDetailsEndlessFragment
import releasedetails.ReleaseSwipeStateHolder

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent::class)
internal object ReleaseDetailsModule {

    @dagger.Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideChildFragmentAdapter(
        fragment: Fragment,
        fragmentSource: SwipeStateHelper<ReleaseDetailsFragment, String>
    ) : PagerFragmentAdapter {
        return PagerFragmentAdapter(
            fragment.childFragmentManager,
            fragmentSource
        )
    }
    @dagger.Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideFragmentSource(
        fragment: Fragment,
        swipeStateController: PagerNavigationState
    ): SwipeStateHelper<ReleaseDetailsFragment, String> {
        // Throws IllegalStateException if this component's fragment is not a
        // ReleaseDetailsEndlessFragment, because the start id is read from that type, which the
        // check smart-casts to.
        check(fragment is ReleaseDetailsEndlessFragment)
        val intitialPosition = fragment.initialReleaseId
        return ReleaseSwipeStateHolder(intitialPosition, swipeStateController)
    }

    @dagger.Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideReleaseNavigator(
        fragment: Fragment,
        fullScreenRouterProvider : WebcastDetailsProvider
    ) : ReleaseDetailsNavigator {
        return DefaultReleaseDetailsNavigator(
            WeakReference(fragment),
            fullScreenRouterProvider
        )
    }
}
