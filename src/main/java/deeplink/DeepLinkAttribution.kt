package deeplink

import analytics.AttributionListener
import android.net.Uri
import app.deeplink.UriHandler

/**
 * Keeps the deep link that install attribution carried, when it uses the app's own scheme, for the
 * start screen to open.
 */
class DeepLinkAttribution(private val deepLinkScheme: String) : AttributionListener {

    var pendingDeepLink: Uri? = null
        private set

    override fun isEnabled(): Boolean = true

    override fun onAttributionData(data: Map<String, String>): Boolean {
        val uri = Uri.parse(data["deep_link_value"] ?: data["af_dp"] ?: return false)
        if (uri.scheme != deepLinkScheme) return false
        pendingDeepLink = uri
        deliver()
        return true
    }

    /** An app-open link is the opening intent's own, which the main screen opens itself: none is kept. */
    override fun onDeepLink(uri: Uri?): Boolean = uri?.scheme == deepLinkScheme

    private val handlers = mutableListOf<UriHandler>()

    /** The main screen registers here; a kept link and each later one go to it. */
    fun addListener(handler: UriHandler) {
        if (handler !in handlers) handlers += handler
        deliver()
    }

    /** The main screen unregisters here when it is destroyed. */
    fun removeListener(handler: UriHandler) {
        handlers -= handler
    }

    private fun deliver() {
        if (handlers.isEmpty()) return
        val uri = consumeDeepLink() ?: return
        handlers.forEach { it.handleUri(uri) }
    }

    /** Returns the kept deep link once. */
    fun consumeDeepLink(): Uri? = pendingDeepLink.also { pendingDeepLink = null }
}
