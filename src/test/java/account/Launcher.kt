package account

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import net.bravatec.livephish.ui.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
