package stash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import account.launchApp
import account.settle
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.MainScreen

/** Starts the app from its launcher with saved credentials and taps the My Stash tab. */
object StashScreen {

    fun open(email: String = "listener@example.com", password: String = "tapes4ever"): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
            .putString("user_email", email).putString("user_password", password).commit()
        val login = launchApp()
        settle { shadowOf(login).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        MainScreen.settle(main)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = R.id.nav_my_stash
        MainScreen.settle(main)
        return main
    }

    /** The texts of the text views under [view]. */
    fun texts(view: android.view.View): List<String> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is android.widget.TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Runs the main looper until [done] holds (network answers included), at most 10 s. */
    fun until(done: () -> Boolean) = settle(done)

    /** Gives the stand-in user a plan on the server: the app then offers a subscriber's screens. */
    fun subscribe(server: stubserver.StubServer, plan: String = "monthly_subscription") =
        server.users["listener@example.com"]!!.addProperty("subscription", plan)

    /**
     * Opens the stashed show of Feb 4, 2019 (release 101) on the tab on screen through the tab's
     * router, as a release link's handler opens it, and returns its page once its tracks show.
     */
    fun openStashedShow(main: MainActivity): android.view.View {
        playlists.PlaylistUi.open(main, app.nav.screens.ReviewScreens.ReleaseScreen("101"))
        var page: android.view.View? = null
        until {
            page = (MainScreen.top(main) as? releasedetails.ReleaseDetailsEndlessFragment)?.childFragmentManager?.fragments
                ?.mapNotNull { it.view }?.firstOrNull { "Tidewater" in home.shownTexts(it) }
            page != null
        }
        return page!!
    }

    /** Taps the shown text that starts with [text] under [root] (the nearest clickable view that holds it). */
    fun tapText(root: android.view.View, text: String) {
        fun find(v: android.view.View): android.view.View? = when {
            v is android.widget.TextView && v.isShown && v.text.startsWith(text) -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root) ?: throw AssertionError("\"$text\" not shown in ${home.shownTexts(root)}")
        while (!v.hasOnClickListeners()) v = v.parent as android.view.View
        v.performClick()
    }

    /** Taps [item] in the menu of the release page's track row [title]. */
    fun trackMenu(main: MainActivity, page: android.view.View, title: String, item: Int) {
        home.layOut(page.findViewById(R.id.recycler_view)!!)
        val row = home.rowShowing(page, title)
        row.findViewById<android.view.View>(R.id.button_options)!!.performClick()
        playlists.PlaylistUi.tapMenu(main, item)
    }
}
