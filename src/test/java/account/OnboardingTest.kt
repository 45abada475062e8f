package account

import android.view.View
import app.di.component.SingletonC
import backend.BackendTest
import dialog.SsoDialogFragment
import net.bravatec.livephish.LivePhishApplication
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
 * J5b: the login screen's single sign-on button opens the onboarding screen, which sends a tap to
 * the identity provider and ends its wait on the provider's answer.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : BackendTest() {
    private fun OnboardingActivity.view(id: Int): View = findViewById<View>(id)!!

    /** From the launcher: a user who signed in before on this device gets the alternative buttons. */
    private fun open(firstLogin: Boolean): OnboardingActivity {
        if (!firstLogin) singleton().userPreferences.get().onboardingLastLoginTime = System.currentTimeMillis()
        val login = launchApp()
        login.findViewById<View>(R.id.sso_button)!!.performClick()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
    }

    private fun singleton() = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC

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
