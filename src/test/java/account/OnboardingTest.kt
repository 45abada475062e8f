package account

import android.view.View
import backend.BackendTest
import dialog.SsoDialogFragment
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.onboarding.OnboardingActivity
import net.openid.appauth.AuthorizationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J5b: the onboarding screen (which nothing in the app opens yet, so the test opens it) sends a
 * tap to the identity provider and ends its wait on the provider's answer.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : BackendTest() {
    private fun OnboardingActivity.view(id: Int): View = findViewById<View>(id)!!

    private fun open(firstLogin: Boolean) = Robolectric.buildActivity(OnboardingActivity::class.java,
        OnboardingActivity.createIntent(RuntimeEnvironment.getApplication(), firstLogin, null)).setup().get()

    @Test
    fun refusedSignInEndsTheWaitWithItsMessage() {
        val activity = open(firstLogin = true)
        assertEquals(View.VISIBLE, activity.view(R.id.lyt_login_buttons).visibility)
        assertEquals(View.GONE, activity.view(R.id.lyt_onboarding_buttons_alt).visibility)

        activity.view(R.id.btn_login_sso).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.view(R.id.pb_loading).visibility)

        // The provider's page answers that the user refused access.
        shadowOf(activity).callOnActivityResult(10001, android.app.Activity.RESULT_OK,
            AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent())
        await { kotlinx.coroutines.delay(200) }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(View.GONE, activity.view(R.id.pb_loading).visibility)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SSO") is SsoDialogFragment)
    }

    @Test
    fun laterLoginsOfferTheAlternativeButtons() {
        val activity = open(firstLogin = false)
        assertEquals(View.GONE, activity.view(R.id.lyt_login_buttons).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.lyt_onboarding_buttons_alt).visibility)
    }
}
