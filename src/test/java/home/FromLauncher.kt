package home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import account.launchApp
import account.settle
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.home.HomeFragment
import net.bravatec.livephish.ui.home.topSongs.TopSongsFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.MainScreen

/**
 * Starts the app from its launcher with the stand-in user's saved sign-in (as a returning user):
 * LoginActivity signs in and opens MainActivity, which is returned on its Home tab. [beforeMain]
 * runs between the two (the network dropping, say).
 */
fun launchToMain(beforeMain: () -> Unit = {}): MainActivity {
    RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
        .putString("user_email", "listener@example.com").putString("user_password", "tapes4ever").commit()
    val login = launchApp()
    settle { login.isFinishing }
    val next = shadowOf(login).nextStartedActivity!!
    assertEquals(MainActivity::class.java.name, next.component!!.className)
    beforeMain()
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/** Sets whether the device's network reaches the internet (what the app's connectivity monitor reads). */
fun online(connected: Boolean) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = ShadowNetworkCapabilities.newInstance()
    if (connected) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Taps a bottom tab. */
fun MainActivity.tapTab(id: Int) {
    findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = id
    start.MainScreen.settle(this)
}

/** Lays a list out tall enough for every row (its nested shelves wide enough for every card). */
fun layOut(list: RecyclerView) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    fun walk(v: View) {
        if (v is RecyclerView && v !== list) {
            v.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            v.layout(0, 0, 20000, v.measuredHeight)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(list)
}

/** The visible texts under [view], in layout order. */
fun shownTexts(view: View): List<String> {
    val texts = mutableListOf<String>()
    fun walk(v: View) {
        if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) texts += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return texts
}

/** The row (a direct child of some list under [view]) that shows [text]. */
fun rowShowing(view: View, text: String): View {
    fun find(v: View): View? {
        if (v is RecyclerView) for (i in 0 until v.childCount) {
            val child = v.getChildAt(i)
            find(child)?.let { return it }
            if (text in shownTexts(child)) return child
        } else if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    return find(view) ?: throw AssertionError("no row shows \"$text\" in ${shownTexts(view)}")
}

/** Opens Home's top songs (its shelf's "view all") and returns their list, laid out once it holds more than [moreThan] rows. */
fun openTopSongs(main: MainActivity, moreThan: Int = 1): RecyclerView {
    val home = (MainScreen.top(main) as HomeFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
    settle { (home.adapter?.itemCount ?: 0) > 0 }
    layOut(home)
    rowShowing(home, "Top songs").findViewById<View>(R.id.button_header_view_all)!!.performClick()
    MainScreen.settle(main)
    val songs = (MainScreen.top(main) as TopSongsFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
    settle { (songs.adapter?.itemCount ?: 0) > moreThan }
    layOut(songs)
    return songs
}
