package account

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fragments.hilt.SettingsFragment
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.login.LoginActivity
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.MainScreen

/** Starts the app as a launcher would: the manifest's launch intent, which opens LoginActivity. */
fun launchApp(): LoginActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(LoginActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
}

/** Runs the main looper while background calls reach the stand-in server, until [done]. */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The message of the alert dialog on screen. */
fun shownMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)
    ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Signs in from the launcher as the stand-in server's user and opens the main screen it starts. */
fun signInToMain(email: String = "listener@example.com", password: String = "tapes4ever"): MainActivity {
    val login = launchApp()
    login.findViewById<EditText>(R.id.email_edit_text)!!.setText(email)
    login.findViewById<EditText>(R.id.password_edit_text)!!.setText(password)
    login.findViewById<Button>(R.id.login_button)!!.performClick()
    settle { login.isFinishing }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    MainScreen.settle(main)
    return main
}

/** Taps the settings button in the header of the tab on screen and returns the Settings screen. */
fun openSettings(main: MainActivity): SettingsFragment {
    MainScreen.top(main).requireView().findViewById<View>(R.id.button_settings)!!.performClick()
    MainScreen.settle(main, 500)
    return MainScreen.top(main) as SettingsFragment
}

/** Every fragment of the activity, nested ones included. */
fun allFragments(main: MainActivity): List<Fragment> {
    fun under(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
    return under(main.supportFragmentManager)
}
