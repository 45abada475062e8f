/*
 * Each test calls one of TosActivity's static openers with the application context and takes the
 * activity intent it started from Robolectric's record. It builds TosActivity from that intent,
 * then checks the URL the web view last loaded and the toolbar title.
 */
package backend

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.TosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The terms and privacy pages open from the app's own entry points over its assets. */
@RunWith(RobolectricTestRunner::class)
class TermsScreenTest {
    /**
     * start is a function reference such as TosActivity::openPrivacyPolicy. nextStartedActivity
     * returns the intent that call started, and a fully set-up activity is built from it.
     */
    private fun open(start: (android.content.Context) -> Unit): TosActivity {
        val app = RuntimeEnvironment.getApplication()
        start(app)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(TosActivity::class.java, intent).setup().get()
    }

    @Test
    fun privacyPolicyShowsItsPage() {
        val activity = open(TosActivity::openPrivacyPolicy)
        val web = activity.findViewById<WebView>(R.id.tos_web_view)
        assertEquals("file:///android_asset/tos/PrivacyPolicy.html", shadowOf(web).lastLoadedUrl)
        assertEquals(activity.getString(R.string.privacy_policy), activity.findViewById<Toolbar>(R.id.toolbar)!!.title)
    }

    @Test
    fun termsPageIsAnAssetOfTheApp() {
        val activity = open(TosActivity::openTerms)
        val url = shadowOf(activity.findViewById<WebView>(R.id.tos_web_view)).lastLoadedUrl
        // Strips the asset URL prefix, opens the same page from the app's assets and checks that
        // it is HTML.
        val page = activity.assets.open(url.removePrefix("file:///android_asset/")).bufferedReader().readText()
        assertTrue(page.contains("<html", ignoreCase = true))
        assertEquals(activity.getString(R.string.terms_of_use), activity.findViewById<Toolbar>(R.id.toolbar)!!.title)
    }
}
