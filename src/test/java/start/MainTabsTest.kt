package start

import android.os.Looper
import androidx.fragment.app.Fragment
import app.navigation.tabs.TabContainerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = StubServer().start(); System.setProperty("livephish.backend.url", server.url) }
    @After fun tearDown() { server.stop() }

    @Test
    fun probe() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        dump(activity)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!
        tabs.selectedItemId = R.id.nav_browse
        shadowOf(Looper.getMainLooper()).idle()
        dump(activity)
    }

    private fun dump(activity: MainActivity) {
        fun walk(f: Fragment, d: String) { println("$d${f.javaClass.simpleName} tag=${f.tag} visible=${f.isVisible}"); f.childFragmentManager.fragments.forEach { walk(it, "$d  ") } }
        println("---")
        activity.supportFragmentManager.fragments.forEach { walk(it, "") }
    }
}
