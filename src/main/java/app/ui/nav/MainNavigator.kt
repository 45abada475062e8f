package app.ui.nav

import androidx.annotation.IdRes
import app.nav.screens.ReviewScreens
import net.bravatec.livephish.ui.activity.main.MainActivity

/** Where the deep-link handlers open things: the main activity's tabs and its main router. */
class MainNavigator(private val activity: MainActivity) {

    fun openTab(@IdRes menuId: Int) = activity.selectNavItem(menuId)

    fun openRelease(releaseId: String) = activity.streamInfo.navigateTo(ReviewScreens.ReleaseScreen(releaseId))

    fun openReleaseInfo(releaseId: String) = activity.streamInfo.navigateTo(ReviewScreens.ReleaseInfoScreen(releaseId))

    fun openPlans() = activity.postInitialEvent()
}
