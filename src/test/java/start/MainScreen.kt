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

    /** The visible tab container: one per bottom tab, each with its own fragments. */
    fun activeTab(activity: MainActivity): TabContainerFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<TabContainerFragment>().single { it.isVisible }

    /** The screen on top of the visible tab. */
    fun top(activity: MainActivity): Fragment =
        activeTab(activity).childFragmentManager.fragments.last { it.isVisible }
}
