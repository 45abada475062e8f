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
}
