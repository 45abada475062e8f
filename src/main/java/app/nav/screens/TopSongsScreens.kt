/*
 * Declares the single TopSongsScreen, which creates a TopSongsFragment without arguments, is keyed
 * by its class and slides in from the left.
 */
package app.nav.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import keys.ScreenKeys
import navigation.Screen as OldScreen
import net.bravatec.livephish.ui.home.topSongs.TopSongsFragment
import transition.TransitionType

object TopSongsScreens {
    class TopSongsScreen : OldScreen<TopSongsFragment>(ScreenKeys.keyOf(TopSongsFragment::class), TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = TopSongsFragment.newInstance()
    }
}
