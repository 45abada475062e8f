package billing

import account.settle
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.nav.screens.ReviewScreens
import com.android.vending.billing.PlayStoreStandIn
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen

/** Installs the Play Store stand-in, which the app's billing client binds; it answers unpaid. */
fun installPlayStore(): PlayStoreStandIn {
    val app = RuntimeEnvironment.getApplication()
    val store = PlayStoreStandIn(app)
    val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(PlayStoreStandIn.PACKAGE)
    shadowOf(app.packageManager).addResolveInfoForIntent(bind, ResolveInfo().apply {
        serviceInfo = ServiceInfo().apply { packageName = PlayStoreStandIn.PACKAGE; name = PlayStoreStandIn.SERVICE }
    })
    // Bound for the billing client's intent only: the default binding stays PlaybackService's.
    val component = ComponentName(PlayStoreStandIn.PACKAGE, PlayStoreStandIn.SERVICE)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(component), component, store)
    return store
}

/** The text view under [root] on screen that shows [text]. */
fun shownText(root: View, text: String): TextView? = when (root) {
    is TextView -> root.takeIf { it.isShown && it.text.toString() == text }
    is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
    else -> null
}

/** Taps [view] as a finger does: the nearest parent that takes clicks gets it. */
fun tapRow(view: View) {
    var v: View? = view
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}

/**
 * Opens release [id] in the tab on screen (as a release link's handler does) and returns its page
 * once it shows all of [titles] (the pager keeps its neighbours' pages too).
 */
fun openRelease(main: MainActivity, id: String, vararg titles: String): View {
    val tab = main.source ?: error("no tab on screen: " + account.allFragments(main).map { it.javaClass.simpleName + (if (it.isVisible) "+" else "-") })
    tab.streamInfo!!.navigateTo(ReviewScreens.ReleaseScreen(id))
    var page: View? = null
    settle {
        page = (MainScreen.top(main) as? ReleaseDetailsEndlessFragment)?.childFragmentManager?.fragments
            ?.mapNotNull { it.view }?.firstOrNull { v -> titles.all { shownText(v, it) != null } }
        page != null
    }
    return page ?: error("no page of $id: " + account.allFragments(main).map { it.javaClass.simpleName + (if (it.isVisible) "+" else "-") })
}
