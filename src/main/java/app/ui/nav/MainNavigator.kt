package app.ui.nav

import android.os.Handler
import android.os.Looper
import androidx.annotation.IdRes
import app.nav.screens.ReviewScreens
import app.navigation.tabs.TabContainerFragment
import navigation.Screen
import navigation2.DefaultRouter
import net.bravatec.livephish.ui.activity.main.MainActivity

/**
 * Where the deep-link handlers open things: the main activity's tabs, the router of the tab on
 * screen (a release opens in that tab, so Back returns within it) and the main router.
 */
class MainNavigator(private val activity: MainActivity) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun openTab(@IdRes menuId: Int) = activity.selectNavItem(menuId)

    fun openRelease(releaseId: String) = openInTab(ReviewScreens.ReleaseScreen(releaseId))

    fun openReleaseInfo(releaseId: String) = openInTab(ReviewScreens.ReleaseInfoScreen(releaseId))

    fun openPlans() = activity.postInitialEvent()

    /**
     * The routers run their commands posted to the main looper: a link given on start arrives
     * while the Home tab the activity selects is still a pending command, so the screen is opened
     * after it, in the tab the tab bar shows (every other container is hidden); with no tab, the
     * main router opens it.
     */
    private fun openInTab(screen: Screen<*>) {
        mainHandler.post {
            val tab = activity.supportFragmentManager.fragments
                .filterIsInstance<TabContainerFragment>().lastOrNull { it.isAdded && !it.isHidden }
            (tab?.streamInfo ?: activity.streamInfo).navigateTo(screen)
        }
    }
}
