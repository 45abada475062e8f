/*
 * Deep link handlers. Each matches one link shape against the host-plus-path list from appPath and
 * calls the matching MainNavigator method. Release links need an exact segment count, and tab and
 * plans links need the list to hold only the host, so extra segments make a handler decline.
 */
package handlers

import android.net.Uri
import app.ui.nav.MainNavigator
import net.bravatec.livephish.R

/** `livephish://release/<id>`: the release's details. */
class FirstHandler(opener: MainNavigator) : DeepLinkHandler(opener) {
    override fun tryHandle(uri: Uri): Boolean {
        val path = uri.appPath() ?: return false
        // The list counts the host, so release/42 gives [release, 42] of size 2, while
        // release/42/info has size 3 and is left to SecondHandler.
        if (path.size != 2 || path[0] != "release") return false
        opener.openRelease(path[1])
        return true
    }
}

/** `livephish://release/<id>/info`: the release's info page. */
class SecondHandler(opener: MainNavigator) : DeepLinkHandler(opener) {
    override fun tryHandle(uri: Uri): Boolean {
        val path = uri.appPath() ?: return false
        if (path.size != 3 || path[0] != "release" || path[2] != "info") return false
        opener.openReleaseInfo(path[1])
        return true
    }
}

/** Opens the bottom tab whose name is the link's host (`livephish://watch`). */
open class TabHandler(opener: MainNavigator, private val host: String, private val menuId: Int) : DeepLinkHandler(opener) {
    override fun tryHandle(uri: Uri): Boolean {
        val path = uri.appPath() ?: return false
        // Comparing the whole list means watch/extra does not open the watch tab.
        if (path != listOf(host)) return false
        opener.openTab(menuId)
        return true
    }
}

class ThirdHandler(opener: MainNavigator) : TabHandler(opener, "home", R.id.nav_home)

class FourthHandler(opener: MainNavigator) : TabHandler(opener, "watch", R.id.nav_watch)

class FifthHandler(opener: MainNavigator) : TabHandler(opener, "browse", R.id.nav_browse)

class SixthHandler(opener: MainNavigator) : TabHandler(opener, "mystash", R.id.nav_my_stash)

/** `livephish://plans`: the subscription plans. */
class SeventhHandler(opener: MainNavigator) : DeepLinkHandler(opener) {
    override fun tryHandle(uri: Uri): Boolean {
        // A null path from another scheme also fails this comparison, so no separate null check is
        // needed.
        if (uri.appPath() != listOf("plans")) return false
        opener.openPlans()
        return true
    }
}
