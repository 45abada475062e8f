/*
 * Defines the four root screens (browse, home, stash and watch). Each is keyed only by its
 * fragment class and uses TransitionType.NONE instead of the slides used by deeper screens.
 */
package app.nav.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import keys.ScreenKeys
import navigation.Screen as OldScreen
import net.bravatec.livephish.ui.browse.BrowseFragment
import net.bravatec.livephish.ui.home.HomeFragment
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.ui.watch.root.WatchFragment
import transition.TransitionType

object RootScreens {

    class BrowseScreen : OldScreen<BrowseFragment>(ScreenKeys.keyOf(BrowseFragment::class), TransitionType.NONE) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseFragment.newInstance()
    }

    /**
     * isDeeplinkMode is forwarded to HomeFragment but is not added to the key, so home screens in
     * and out of deep-link mode share one key.
     */
    class HomeScreen(private val isDeeplinkMode: Boolean) : OldScreen<HomeFragment>(ScreenKeys.keyOf(HomeFragment::class), TransitionType.NONE) {
        override fun createFragment(factory: FragmentFactory): Fragment = HomeFragment.newInstance(isDeeplinkMode)
    }

    class StashScreen : OldScreen<StashFragment>(ScreenKeys.keyOf(StashFragment::class), TransitionType.NONE) {
        override fun createFragment(factory: FragmentFactory): Fragment = StashFragment.newInstance()
    }

    class WatchScreen : OldScreen<WatchFragment>(ScreenKeys.keyOf(WatchFragment::class), TransitionType.NONE) {
        override fun createFragment(factory: FragmentFactory): Fragment = WatchFragment.newInstance()
    }

}
