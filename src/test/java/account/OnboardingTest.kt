/*
 * Drives single sign-on from the launcher through AppAuth against a local TLS identity provider.
 * Before each test, the provider starts with a self-signed certificate and its URL goes to the app
 * through a system property. The process-wide HTTPS socket factory is swapped for one that trusts
 * that certificate, and a browser is registered; after each test, the property and the factory are
 * put back. open builds the onboarding screen and tapToProvider waits for AppAuth's request. Each
 * test then plays the browser and the provider's reply itself, or injects an error result
 * directly.
 */
package account

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import app.di.component.SingletonC
import app.di3.ConfigModule
import backend.BackendTest
import dialog.SsoDialogFragment
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.onboarding.OnboardingActivity
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationManagementActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import javax.net.ssl.HttpsURLConnection

/**
 * The login screen's single sign-on button opens the onboarding screen; a tap there opens the
 * identity provider's sign-in page (AppAuth), and the provider's answer signs the user in or ends
 * the wait. The provider is the stand-in server's TLS listener; the browser is played by the test.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : BackendTest() {
    private val cert = HeldCertificate.Builder().addSubjectAlternativeName("localhost")
        .addSubjectAlternativeName("127.0.0.1").build()
    /**
     * Holds the certificate's key and trusts it as well. The same object serves the provider,
     * supplies the app's default socket factory and gives the test's OkHttp client its trust
     * manager.
     */
    private val tls = HandshakeCertificates.Builder().heldCertificate(cert).addTrustedCertificate(cert.certificate).build()
    /**
     * Captured when the test object is built, before startProvider replaces it, so stopProvider
     * can restore the process-wide default and later tests do not inherit this test's factory.
     */
    private val defaultSockets = HttpsURLConnection.getDefaultSSLSocketFactory()

    @Before
    fun startProvider() {
        server.startIdentityProvider(tls)
        // Points the app's configuration at the provider. It must be set before launchApp builds
        // the activities that start the sign-in.
        System.setProperty(ConfigModule.IDENTITY_URL_SETTING, server.identityUrl)
        // Every HttpsURLConnection in the process now trusts the held certificate. AppAuth's
        // default connection builder uses HttpsURLConnection for its calls to the provider.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.sslSocketFactory())
        installBrowser()
    }

    @After
    fun stopProvider() {
        // Cleared so the next test's component does not pick up this provider's URL.
        System.clearProperty(ConfigModule.IDENTITY_URL_SETTING)
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSockets)
    }

    /** AppAuth opens the provider's page in a browser; the device gets one. */
    private fun installBrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        // The browser package is installed with a signature because AppAuth's browser lookup reads
        // package signatures.
        pm.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        pm.addActivityIfNotPresent(browser)
        // Matches VIEW intents for http and https with BROWSABLE and DEFAULT, so the provider's
        // page resolves to this activity.
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
    }

    private fun OnboardingActivity.view(id: Int): View = findViewById<View>(id)!!

    /** From the launcher: a user who signed in before on this device gets the alternative buttons. */
    private fun open(firstLogin: Boolean): OnboardingActivity {
        // A stored last-login time marks a returning user. It is written before launchApp so the
        // onboarding screen reads it when it is built; with firstLogin true it is left unset.
        if (!firstLogin) singleton().userPreferences.get().onboardingLastLoginTime = System.currentTimeMillis()
        val login = launchApp()
        login.findViewById<View>(R.id.sso_button)!!.performClick()
        // Robolectric records started activities but does not run them, so the test builds the
        // onboarding screen from the recorded intent.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
    }

    private fun singleton() = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC

    /** Taps [button] and waits for AppAuth to ask for the provider's page; returns that request. */
    private fun tapToProvider(activity: OnboardingActivity, button: Int): Intent {
        activity.view(button).performClick()
        var request: Intent? = null
        // The tap goes through background work, so the looper is pumped until a started-for-result
        // intent targets AuthorizationManagementActivity. Other recorded starts are drained and
        // skipped, and once found the request is kept.
        settle {
            request = request ?: generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == AuthorizationManagementActivity::class.java.name }
            request != null
        }
        // While the user is away at the provider, the screen shows its loading spinner.
        assertEquals(View.VISIBLE, activity.view(R.id.pb_loading).visibility)
        return request!!
    }

    @Test
    fun signsInThroughTheProviderAndOpensMain() {
        val activity = open(firstLogin = true)
        // Setting up the management activity from the captured request makes it start the browser
        // intent carrying the provider's page.
        val manager = Robolectric.buildActivity(AuthorizationManagementActivity::class.java,
            tapToProvider(activity, R.id.btn_login_sso)).setup()
        // The browser shows the provider's page; the user signs in on it and is sent back to the app.
        val page = shadowOf(manager.get()).nextStartedActivity.data!!
        // The user's sign-in on the page is played by adding the credentials to the page URL as
        // query parameters.
        val signIn = page.buildUpon().appendQueryParameter("username", "listener@example.com")
            .appendQueryParameter("password", "tapes4ever").build().toString()
        // Redirects are not followed. The Location header of the provider's answer holds the app's
        // redirect URI with the result, and the test hands that back to the app itself.
        val client = OkHttpClient.Builder().followRedirects(false)
            .sslSocketFactory(tls.sslSocketFactory(), tls.trustManager).build()
        val redirect = client.newCall(Request.Builder().url(signIn).build()).execute().use { it.header("Location")!! }
        // Delivers the redirect as AppAuth's response intent, as the browser would; resuming lets
        // the management activity finish with a result.
        manager.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(activity, Uri.parse(redirect))).resume()
        // Forwards the management activity's result code and intent to the onboarding screen as
        // its activity result, which continues the sign-in.
        shadowOf(activity).callOnActivityResult(10001, shadowOf(manager.get()).resultCode, shadowOf(manager.get()).resultIntent)

        // The rest of the sign-in runs in the background; the screen finishes once it has started
        // the main screen.
        settle { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The session's JWT carries the email that was entered on the provider's page.
        assertEquals("listener@example.com", backend().authorizationService.get().getCurrentJwtData()!!.emailAddress)
    }

    @Test
    fun refusedSignInEndsTheWaitWithItsMessage() {
        val activity = open(firstLogin = true)
        tapToProvider(activity, R.id.btn_login_sso)

        // The provider's page answers that the user refused access.
        shadowOf(activity).callOnActivityResult(10001, Activity.RESULT_OK,
            AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent())
        // The error intent is sent with RESULT_OK, yet the screen still treats it as a failure and
        // adds a dialog tagged SSO, which this loop waits for.
        settle { activity.supportFragmentManager.findFragmentByTag("SSO") != null }

        // Ending the wait hides the spinner that tapToProvider saw shown.
        assertEquals(View.GONE, activity.view(R.id.pb_loading).visibility)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SSO") is SsoDialogFragment)
    }

    @Test
    fun laterLoginsOfferTheAlternativeButtons() {
        val activity = open(firstLogin = false)
        // A returning user gets the alternative button row in place of the login buttons.
        assertEquals(View.GONE, activity.view(R.id.lyt_login_buttons).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.lyt_onboarding_buttons_alt).visibility)
    }
}
