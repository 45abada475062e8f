package ui.home.navigation

import androidx.fragment.app.Fragment
import app.provider.WebcastDetailsProvider
import java.lang.ref.WeakReference

@cq.h_2
@eq.e_2(gq.c_2::class)
internal object HomeNavigatorModule {

    @cq.i_2
    @tq.c_2
    fun provideHomeNavigator(
        fragment: Fragment,
        fullScreenRouterProvider: WebcastDetailsProvider
    ): HomeNavigator {
        // The fragment is held only through a WeakReference, so the navigator does not keep it
        // alive and navigation calls may find it gone.
        return DefaultHomeNavigator(WeakReference(fragment), fullScreenRouterProvider)
    }
}
