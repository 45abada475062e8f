package app.release2

import androidx.fragment.app.Fragment
import app.pager.PagerFragmentAdapter
import app.pager.PagerNavigationState
import app.pager.SwipeStateHelper
import app.provider.WebcastDetailsProvider
import java.lang.ref.WeakReference
import releasedetails.ReleaseDetailsEndlessFragment
import releasedetails.ReleaseSwipeStateHolder

@cq.h_2
@eq.e_2(gq.c_2::class)
internal object ReleaseDetailsModule {

    @cq.i_2
    @tq.c_2
    fun provideChildFragmentAdapter(
        fragment: Fragment,
        fragmentSource: SwipeStateHelper<ReleaseDetailsFragment, String>
    ) : PagerFragmentAdapter {
        // The child fragment manager keeps the pager pages nested inside the host fragment.
        return PagerFragmentAdapter(
            fragment.childFragmentManager,
            fragmentSource
        )
    }
    @cq.i_2
    @tq.c_2
    fun provideFragmentSource(
        fragment: Fragment,
        swipeStateController: PagerNavigationState
    ): SwipeStateHelper<ReleaseDetailsFragment, String> {
        // Throws IllegalStateException unless the host is a ReleaseDetailsEndlessFragment, whose
        // initial release id seeds the swipe state.
        check(fragment is ReleaseDetailsEndlessFragment)
        val intitialPosition = fragment.getInitialReleaseId()
        return ReleaseSwipeStateHolder(intitialPosition, swipeStateController)
    }

    @cq.i_2
    @tq.c_2
    fun provideReleaseNavigator(
        fragment: Fragment,
        fullScreenRouterProvider : WebcastDetailsProvider
    ) : ReleaseDetailsNavigator {
        // A weak reference, so the navigator does not keep the fragment alive.
        return DefaultReleaseDetailsNavigator(
            WeakReference(fragment),
            fullScreenRouterProvider
        )
    }
}
