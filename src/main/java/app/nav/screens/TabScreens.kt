/*
 * Wraps a TabTypes value and a backToRoot flag in a FragmentScreen; searchTab maps to MyStashTab
 * and libraryTab maps to WatchTab.
 */
package app.nav.screens

import app.navigation.tabs.TabTypes
import navigation.FragmentScreen
import com.github.terrakok.cicerone.Screen
import kotlin.jvm.JvmStatic

object TabScreens {

    @JvmStatic
    fun browseTab(backToRoot: Boolean = false): Screen = FragmentScreen(TabTypes.BrowseTab, backToRoot)

    @JvmStatic
    fun deeplinkTab(backToRoot: Boolean = false, isDeeplinkMode: Boolean = false): Screen = FragmentScreen(TabTypes.HomeTab, backToRoot, isDeeplinkMode)

    @JvmStatic
    fun searchTab(backToRoot: Boolean = false): Screen = FragmentScreen(TabTypes.MyStashTab, backToRoot)

    @JvmStatic
    fun libraryTab(backToRoot: Boolean = false): Screen = FragmentScreen(TabTypes.WatchTab, backToRoot)

}
