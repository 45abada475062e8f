/*
 * Maps each tab type to its bottom-menu item id and its navigation screen, and names the default
 * tab.
 */
package app.navigation.tabs

import androidx.annotation.IdRes
import com.github.terrakok.cicerone.Screen

interface TabInfoProvider {

    @IdRes
    fun getMenuId(tabType: TabType): Int

    fun getRoute(tabType: TabType): Screen

    val defaultTab: TabType
    fun buildRoute(
        tabType: TabType,
        isDeeplinkMode: Boolean
    ): Screen
}
