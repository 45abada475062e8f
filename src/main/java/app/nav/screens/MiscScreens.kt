/*
 * Holds three unrelated fragment screens: a ViewAllFragment screen set by a ViewAllMode, and two
 * screens with no arguments that slide up.
 */
package app.nav.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import keys.ScreenKeys
import navigation.Screen as OldScreen
import app.purchase.SubscriptionFragment
import fragments.hilt.SettingsFragment
import transition.TransitionType
import viewall.ViewAllFragment
import app.viewall.ViewAllMode

object MiscScreens {
    /**
     * The mode is not part of the key, so every ModeScreen has the same key whatever mode it
     * shows.
     */
    class ModeScreen(private val mode: ViewAllMode) : OldScreen<ViewAllFragment>(ScreenKeys.keyOf(ViewAllFragment::class)) {
        override fun createFragment(factory: FragmentFactory): Fragment = ViewAllFragment.newInstance(mode)
    }

    /**
     * PlayerScreen builds a SettingsFragment and InfoScreen builds a SubscriptionFragment, each
     * keyed by its fragment class.
     */
    class PlayerScreen : OldScreen<SettingsFragment>(ScreenKeys.keyOf(SettingsFragment::class), TransitionType.SLIDE_UP) {
        override fun createFragment(factory: FragmentFactory): Fragment = SettingsFragment.newInstance()
    }

    class InfoScreen : OldScreen<SubscriptionFragment>(ScreenKeys.keyOf(SubscriptionFragment::class), TransitionType.SLIDE_UP) {
        override fun createFragment(factory: FragmentFactory): Fragment = SubscriptionFragment.newInstance()
    }
}
