/*
 * Tests email and password sign-in from the launcher. signIn fills login's form and taps the
 * button without waiting. Each test then pumps the looper until login finishes or an alert shows,
 * or checks right away that empty fields are refused. The returning-user test signs in once and
 * relaunches twice, the second time with the server stopped and the network off; login must skip
 * its form and start the main screen both times.
 */
package account

import android.widget.Button
import android.widget.EditText
import backend.BackendTest
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.login.LoginActivity
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign in from the launcher with email and password against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : BackendTest() {
    private fun signIn(email: String, password: String): LoginActivity {
        val login = launchApp()
        login.findViewById<EditText>(R.id.email_edit_text)!!.setText(email)
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText(password)
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        return login
    }

    @Test
    fun rightPasswordOpensTheMainScreen() {
        val login = signIn("listener@example.com", "tapes4ever")
        settle { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The credentials are exchanged at the token endpoint.
        assertTrue(server.requests.any { it.startsWith("POST /connect/token") })
    }

    /**
     * A returning subscriber: the next start continues the stored session to Home without the
     * form, and with the network off too (the session allows it: a plan, a recent sign-in).
     */
    @Test
    fun aReturningUserReachesHomeOnlineAndOffline() {
        // The plan is what lets the stored session open Home even offline.
        server.users["listener@example.com"]!!.addProperty("subscription", "monthly_hq_subscription")
        home.online(true)
        signInToMain()
        fun restart(): MainActivity {
            // Drains every activity start recorded so far, so the next check sees only the start
            // this relaunch makes.
            while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
            val login = launchApp()
            // With a stored session, login finishes by itself without any form input.
            settle { login.isFinishing }
            val next = shadowOf(login).nextStartedActivity!!
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { start.MainScreen.settle(it) }
        }
        assertTrue(start.MainScreen.top(restart()) is HomeFragment)

        // With the server stopped and the network marked offline, only the stored session can
        // bring the user to Home.
        server.stop()
        home.online(false)
        assertTrue(start.MainScreen.top(restart()) is HomeFragment)
    }

    @Test
    fun wrongPasswordShowsTheCredentialsError() {
        val login = signIn("listener@example.com", "not-it")
        settle { shownMessage() != null }
        assertEquals(login.getString(R.string.wrong_credentials_error), shownMessage())
        // A wrong password leaves the user on login.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun emptyFieldsAreRefusedBeforeAnyCall() {
        val login = signIn("", "")
        // With both fields empty, the empty email is reported first.
        assertEquals(login.getString(R.string.empty_email_address), shownMessage())
        signIn("listener@example.com", "")
        assertEquals(login.getString(R.string.password_field_is_empty), shownMessage())
        // Both refusals happen on the device, before any request.
        assertEquals(0, server.requests.size)
    }
}
