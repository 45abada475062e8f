package start

import android.net.Uri
import app.deeplink.UriHandler
import deeplink.DeepLinkAttribution
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links from install attribution reach the main screen's handler: kept until it registers, the app's scheme only; app-open links are the activity's own. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkAttributionTest {
    @Test
    fun aKeptLinkGoesToTheHandlerOnceItRegisters() {
        val attribution = DeepLinkAttribution("livephish")
        val seen = ArrayList<Uri?>()
        attribution.onAttributionData(mapOf("deep_link_value" to "livephish://watch"))
        attribution.onDeepLink(Uri.parse("https://example.com/release/1"))
        attribution.addListener(object : UriHandler { override fun handleUri(uri: Uri?) { seen.add(uri) } })
        attribution.onDeepLink(Uri.parse("livephish://release/101"))
        // An app-open link is the opening intent's, which the main screen opens itself.
        assertEquals(listOf(Uri.parse("livephish://watch")), seen)
    }
}
