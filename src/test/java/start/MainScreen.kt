package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import app.navigation.tabs.TabContainerFragment
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.util.ReflectionHelpers

/** Opens the main screen and reads what its bottom tabs show. */
object MainScreen {

    /** MainActivity started by the app's own component, with a link as its data when given. */
    fun open(link: String? = null): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (link != null) intent.data = Uri.parse(link)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle(it) }
    }

    /** Runs the main looper until what it posts has run (network answers included). */
    fun settle(activity: Activity, millis: Long = 1500) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Presses Back ([press]: the system's by default), then runs the main looper's tasks one at a
     * time: a Back that posts itself again without end fails here instead of hanging the test (its
     * tasks are dropped, so the test's clean-up still ends).
     */
    fun back(activity: Activity, press: () -> Unit = { activity.onBackPressed() }) {
        press()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(5000) { if (looper.isIdle) return settle(activity, 500) else looper.runOneTask() }
        ShadowPausedLooper.resetLoopers()
        throw AssertionError("Back never ends: the main looper runs it again and again")
    }

    /** The visible tab container: one per bottom tab, each with its own fragments. */
    fun activeTab(activity: MainActivity): TabContainerFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<TabContainerFragment>().single { it.isVisible }

    /** The screen on top of the visible tab. */
    fun top(activity: MainActivity): Fragment =
        activeTab(activity).childFragmentManager.fragments.last { it.isVisible }

    /**
     * A rotation: the system recreates [activity] through the controller that built it (kept in
     * its shadow), and the settled main screen that replaces it is returned.
     */
    fun recreate(activity: MainActivity): MainActivity {
        val controller = ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(activity), "controller")
        controller.recreate()
        return controller.get().also { settle(it) }
    }
}
