/*
 * Tests registration started from the login screen's register button. register opens the form for
 * a result, fills it and taps register. It keeps the opening intent in opened so a test can pass
 * the form's result back to login under that same intent. The tests then wait for the form to
 * finish or for an alert, or check that validation stopped the request.
 */
package account

import android.app.Activity
import android.view.View
import android.widget.EditText
import backend.BackendTest
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.registration.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Register from the launcher's sign-up button; the result fills the login form and signs in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest : BackendTest() {
    /**
     * Lazy, so each test launches login once, on first use, and register and the assertions share
     * that one instance.
     */
    private val login by lazy { launchApp() }
    private lateinit var opened: android.content.Intent

    private fun register(email: String, password: String, confirm: String = password): RegistrationActivity {
        login.findViewById<View>(R.id.register_button)!!.performClick()
        // Registration is started for a result; the intent is kept because receiveResult needs the
        // same one.
        opened = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(RegistrationActivity::class.java.name, opened.component!!.className)
        val form = Robolectric.buildActivity(RegistrationActivity::class.java, opened).setup().get()
        form.findViewById<EditText>(R.id.email_edit_text)!!.setText(email)
        form.findViewById<EditText>(R.id.password_edit_text)!!.setText(password)
        form.findViewById<EditText>(R.id.confirm_password_edit_text)!!.setText(confirm)
        form.findViewById<View>(R.id.register_button)!!.performClick()
        return form
    }

    @Test
    fun newUserRegistersAndIsSignedIn() {
        val form = register("newcomer@example.com", "longenough1")
        settle { form.isFinishing }
        val result = shadowOf(form)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Passes the result back to login as Android would. Login takes the email into its form
        // and signs in with it.
        shadowOf(login).receiveResult(opened, result.resultCode, result.resultIntent)
        assertEquals("newcomer@example.com", login.findViewById<EditText>(R.id.email_edit_text)!!.text.toString())
        settle { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun takenEmailIsToldTheUserExists() {
        val form = register("listener@example.com", "longenough1")
        settle { shownMessage() != null }
        assertEquals(form.getString(R.string.user_already_exists), shownMessage())
        // On a taken email the form stays open so the user can change it.
        assertFalse(form.isFinishing)
    }

    @Test
    fun shortOrMismatchedPasswordIsRefusedBeforeAnyCall() {
        val form = register("someone@example.com", "short")
        // Password and confirmation are both "short" here, so the length check refuses them, not
        // the match check.
        assertEquals(form.getString(R.string.passwords_invalid), shownMessage())
        form.findViewById<EditText>(R.id.password_edit_text)!!.setText("longenough1")
        form.findViewById<View>(R.id.register_button)!!.performClick()
        // The password is now long enough, but the confirmation is still "short", so the match
        // check reports next.
        assertEquals(form.getString(R.string.passwords_not_match), shownMessage())
        // Neither refusal sent anything to the server.
        assertEquals(0, server.requests.size)
    }
}
