package release

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import account.launchApp
import account.settle
import app.di.component.SingletonC
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen.top

/**
 * J17 (release page), from the launcher: the listener signs in, taps a show on Home, the release
 * page shows its header and tracks, and a tapped track goes to playback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReleasePageTest : BackendTest() {

    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun signIn(): MainActivity {
        val login = launchApp()
        login.findViewById<EditText>(R.id.email_edit_text)!!.setText("listener@example.com")
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("tapes4ever")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        settle { login.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        return main
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(root: View, text: String) = texts(root).firstOrNull { it.isShown && it.text.toString() == text }

    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun aShowTappedOnHomeOpensItsPageAndATrackTapPlaysIt() {
        val main = signIn()
        val root = main.window.decorView
        settle { shown(root, "Riverside Hall") != null }
        println("HOME: " + texts(root).filter { it.isShown }.map { it.text })
        tap(shown(root, "Riverside Hall")!!)
        settle { shown(root, "Tidewater") != null }
        assertTrue(top(main) is ReleaseDetailsEndlessFragment)
        println("PAGE: " + texts(root).filter { it.isShown }.map { it.text })
        assertNotNull(shown(root, "Tidewater"))

        tap(shown(root, "Tidewater")!!)
        val control = (RuntimeEnvironment.getApplication() as LivePhishApplication).let { it.generatedComponent() as SingletonC }.playback.playerControl.get()
        settle { control.queue.isNotEmpty() }
        println("QUEUE: " + control.queue.map { it.mediaId } + " " + control.currentMediaItem?.mediaId)
    }
}
