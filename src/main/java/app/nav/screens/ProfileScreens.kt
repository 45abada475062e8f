/*
 * Declares ProfileScreen, which builds a FullPlayerFragment with no arguments under that
 * fragment's class key and slides it in from below.
 */
package app.nav.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import fullscreenplayer.FullPlayerFragment
import keys.ScreenKeys
import navigation.Screen as OldScreen
import transition.TransitionType

object ProfileScreens {
    class ProfileScreen : OldScreen<FullPlayerFragment>(ScreenKeys.keyOf(FullPlayerFragment::class), TransitionType.SLIDE_UP) {
        override fun createFragment(factory: FragmentFactory): Fragment = FullPlayerFragment.newInstance()
    }
}
