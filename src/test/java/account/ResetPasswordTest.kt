/*
 * Tests password reset from the login screen. request types an email into login, follows the
 * forgot-password link into ZaltaRenActivity and taps its get-password button without waiting. In
 * the success case the server records the reset and the screens chain through
 * ForgotPasswordActivity back to login. An unknown email shows a toast instead, and an empty field
 * is refused before any request.
 */
package account

import android.widget.Button
import android.widget.EditText
import backend.BackendTest
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.login.LoginActivity
import net.bravatec.livephish.ui.activity.zaltaRen.ForgotPasswordActivity
import net.bravatec.livephish.ui.activity.zaltaRen.ZaltaRenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * From the launcher's "forgot password" link, the reset-password screen asks the stand-in
 * server to mail a reset link, then confirms.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest : BackendTest() {
    private fun request(email: String): ZaltaRenActivity {
        val login = launchApp()
        // The email typed on login is carried over to the reset screen, which sends it.
        login.findViewById<EditText>(R.id.email_edit_text)!!.setText(email)
        login.findViewById<android.view.View>(R.id.forgot_password_text_view)!!.performClick()
        val opened = shadowOf(login).nextStartedActivity
        assertEquals(ZaltaRenActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(ZaltaRenActivity::class.java, opened).setup().get()
        activity.findViewById<Button>(R.id.get_password)!!.performClick()
        return activity
    }

    @Test
    fun resetIsSentAndConfirmedThenLeadsBackToLogin() {
        val activity = request("listener@example.com")
        // The reset call runs in the background; the screen finishes once it succeeds and opens
        // the confirmation.
        settle { activity.isFinishing }
        assertEquals(listOf("listener@example.com"), server.passwordResets)
        val confirmation = shadowOf(activity).nextStartedActivity
        assertEquals(ForgotPasswordActivity::class.java.name, confirmation.component!!.className)

        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, confirmation).setup().get()
        forgot.findViewById<Button>(R.id.login_button)!!.performClick()
        val login = shadowOf(forgot).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The confirmation passes the email on to login under LoginActivity.EXTRA_EMAIL.
        assertEquals("listener@example.com", login.getStringExtra(LoginActivity.EXTRA_EMAIL))
    }

    @Test
    fun unknownEmailIsToldItHasNoAccount() {
        val activity = request("nobody@example.com")
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.email_not_found), ShadowToast.getTextOfLatestToast())
        // An unknown email leaves the user on the reset screen with nothing started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun emptyFieldIsRefusedBeforeAnyCall() {
        request("")
        // The check happens on the device: an alert appears and the server sees no request.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.email_field_is_empty), shownMessage())
        assertEquals(0, server.requests.size)
    }
}
