package screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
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

/** Reaches the Browse tab from the launcher as a user does, and reads and taps what it shows. */
object BrowseTab {

    /** Signs in on the launcher's login screen, opens the main screen it starts, taps Browse. */
    fun open(): MainActivity {
        online()
        val login = launchApp()
        login.findViewById<EditText>(R.id.email_edit_text)!!.setText("listener@example.com")
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("tapes4ever")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        settle { login.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        MainScreen.settle(main, 500)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = R.id.nav_browse
        MainScreen.settle(main, 300)
        return main
    }

    /** The view models ask the connectivity monitor before loading. */
    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun top(main: MainActivity): Fragment = MainScreen.top(main)

    /** The screen on top of the Browse tab once it is of type [T]. */
    inline fun <reified T : Fragment> awaitTop(main: MainActivity): T {
        settle { runCatching { top(main) }.getOrNull() is T }
        return top(main) as T
    }

    /** The tags (the router's screen keys) of the screens the visible tab attaches from now on. */
    fun routedTags(main: MainActivity): List<String?> {
        val routed = mutableListOf<String?>()
        MainScreen.activeTab(main).childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                routed += f.tag
            }
        }, false)
        return routed
    }

    /** The visible rows of [list], laid out on a phone-sized screen. */
    fun rowViews(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The first line each row shows. */
    fun rows(list: RecyclerView): List<String> = rowViews(list).mapNotNull(::firstText)

    fun rows(screen: Fragment): List<String> = rows(screen.requireView().findViewById(R.id.recycler_view)!!)

    /** What the view [id] of each row shows (a release's date, a list row's entry...). */
    fun column(screen: Fragment, id: Int): List<String> =
        rowViews(screen.requireView().findViewById(R.id.recycler_view)!!).map { it.findViewById<TextView>(id)!!.text.toString() }

    /** Taps the row whose first line (or whose view [id]) shows [text]. */
    fun tapRow(screen: Fragment, text: String, id: Int = 0) {
        rowViews(screen.requireView().findViewById(R.id.recycler_view)!!)
            .first { (if (id == 0) firstText(it) else it.findViewById<TextView>(id)!!.text.toString()) == text }.performClick()
    }

    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text.toString().takeIf { it.isNotEmpty() && view.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}
