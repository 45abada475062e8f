/*
 * Each test starts from signInToMain and reaches Settings through openSettings. Outcomes are read
 * from two places: Robolectric's shadow of the main activity, for the next activity it started,
 * and the requests the BackendTest server recorded.
 */
package account

import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.ui.sort.ConfirmationDialog
import backend.BackendTest
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.MainScreen

/**
 * From the launcher: Settings' log-out button ends the session and returns to sign-in; its
 * delete-account button, once confirmed, deletes the account on the server (DELETE /api/v1/me)
 * and signs out, after which the same password is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutTest : BackendTest() {

    @Test
    fun logOutReturnsToSignIn() {
        val main = signInToMain()
        openSettings(main).requireView().findViewById<Button>(R.id.logout_button)!!.performClick()
        // Lets the main screen settle before the checks, so the log-out's finish and the start of
        // the next activity have already happened.
        MainScreen.settle(main, 300)
        assertTrue(main.isFinishing)
        // nextStartedActivity returns the intent Robolectric recorded for main; a null component
        // fails the test through the !!.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletedAccountIsGoneAndTheAppSignsOut() {
        val main = signInToMain()
        val settings = openSettings(main)
        settings.requireView().findViewById<View>(R.id.delete_account_button)!!.performClick()
        var confirm: DialogFragment? = null
        // The lambda stores the dialog as a side effect and returns true only once its Dialog
        // exists, so confirm is non-null after the wait. The dialog is found by its fragment tag.
        settle { confirm = settings.parentFragmentManager.findFragmentByTag("ConfirmationDialog") as? DialogFragment; confirm?.dialog != null }
        confirm!!.dialog!!.findViewById<View>(R.id.btnConfirm)!!.performClick()
        // Confirming deletes the account and signs out, and the main activity finishing marks the
        // end of that chain.
        settle { main.isFinishing }

        // Only the request line's prefix is matched, so a query after /api/v1/me would still
        // count.
        assertTrue(server.requests.any { it.startsWith("DELETE /api/v1/me") })
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A fresh launch after the sign-out lands on the login screen, where the deleted account's
        // credentials are entered again.
        val login = launchApp()
        login.findViewById<android.widget.EditText>(R.id.email_edit_text)!!.setText("listener@example.com")
        login.findViewById<android.widget.EditText>(R.id.password_edit_text)!!.setText("tapes4ever")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        val refused = login.getString(R.string.wrong_credentials_error)
        // The refusal comes back from the server later, so the message is awaited before
        // asserting. The login activity staying open shows that no session was created.
        settle { shownMessage() == refused }
        assertEquals(refused, shownMessage())
        assertFalse(login.isFinishing)
    }

    @Test
    fun aDeleteConfirmationOpenWhenTheScreenIsRecreatedCloses() {
        val main = signInToMain()
        val settings = openSettings(main)
        settings.requireView().findViewById<View>(R.id.delete_account_button)!!.performClick()
        // This only waits for the dialog to show; its confirm button is never clicked in this
        // test.
        settle { (settings.parentFragmentManager.findFragmentByTag("ConfirmationDialog") as? DialogFragment)?.dialog != null }

        // A rotation: the system recreates the screen and the dialog, whose confirm has lost its action.
        val screen = MainScreen.recreate(main)
        // recreate hands back a new activity instance, and checking that it differs proves a real
        // recreation took place.
        assertNotSame(main, screen)
        // No ConfirmationDialog is left on the recreated screen, so a confirm that lost its action
        // cannot be pressed.
        assertTrue(allFragments(screen).none { it is ConfirmationDialog })
    }
}
