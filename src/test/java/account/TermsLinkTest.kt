/*
 * Each call of follow launches the app anew and clicks one ClickableSpan of the launcher's terms
 * text by index. It then builds TosActivity from the captured intent and returns the URL its
 * WebView last loaded.
 */
package account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.TosActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's terms and privacy links open TosActivity over the app's tos/ pages. */
@RunWith(RobolectricTestRunner::class)
class TermsLinkTest : backend.BackendTest() {
    private fun follow(link: Int): String {
        val login = launchApp()
        val text = login.findViewById<TextView>(R.id.terms_of_service)!!
        // The spans cover the whole text. Index 0 is taken as the terms link and 1 as the privacy
        // link, so reordering the links in the text changes which page each index opens.
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        spans[link].onClick(text)
        val intent = shadowOf(login.application).nextStartedActivity
        assertEquals(TosActivity::class.java.name, intent.component!!.className)
        // setup takes the activity through create, start and resume with the span's intent, so the
        // WebView has loaded its page before lastLoadedUrl is read.
        val tos = Robolectric.buildActivity(TosActivity::class.java, intent).setup().get()
        return shadowOf(tos.findViewById<WebView>(R.id.tos_web_view)).lastLoadedUrl
    }

    @Test
    fun termsAndPrivacyLinksOpenTheirPages() {
        assertEquals("file:///android_asset/tos/TermsAndCondition.html", follow(0))
        assertEquals("file:///android_asset/tos/PrivacyPolicy.html", follow(1))
    }
}
