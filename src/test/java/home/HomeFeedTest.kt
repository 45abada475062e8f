package home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendTest
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * J9 (Home feed): the Home tab shows the stand-in server's free shows, recently added, most popular
 * and top songs. MainActivity is not in the build yet, so the tab is hosted in an activity shaped
 * like the app's Hilt activity bases, with the app's real component; it opens as a deep link does
 * (its navigator joins with the catalogue screens).
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : BackendTest() {

    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private fun online(connected: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Before
    fun connected() = online(true)

    private fun openHome(): View {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = HomeFragment.newInstance(true)
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        return fragment.requireView()
    }

    /** Lays the list out tall enough for every row and returns the texts it shows. */
    private fun shownTexts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is RecyclerView) {
                v.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
                v.layout(0, 0, 20000, v.measuredHeight)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return texts
    }

    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun homeShowsTheServersShelvesAndTopSongs() {
        val view = openHome()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        val texts = shownTexts(list)
        // Shelves in the order the feed puts them, free shows for a listener without a plan.
        val headers = texts.filter { it in listOf("Recently added", "Free shows", "Most popular", "Top songs") }
        assertEquals(listOf("Recently added", "Free shows", "Most popular", "Top songs"), headers)
        // The server's most played track heads top songs.
        assertTrue(texts.toString(), "Glass River" in texts)
        // The trial banner shows for a listener without a plan.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_trial_banner)!!.visibility)
    }

    @Test
    fun offlineHomeShowsNoShelves() {
        online(false)
        val view = openHome()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, view.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
    }

    private companion object {
        const val CONTAINER = 1
    }
}
