package handlers

import android.net.Uri
import app.di3.DeepLinkSchemeNameProvider
import app.ui.nav.MainNavigator

/**
 * One kind of the app's links (`livephish://<host>/<path>`, lower-cased by DeepLinkHelper).
 * tryHandle returns true when it opened the link, so no later handler sees it.
 */
abstract class DeepLinkHandler(protected val opener: MainNavigator) {

    abstract fun tryHandle(uri: Uri): Boolean

    /** The link's host and path segments when it has the app's scheme, else null. */
    protected fun Uri.appPath(): List<String>? {
        val host = host ?: return null
        return if (scheme == DeepLinkSchemeNameProvider.provideDeepLinkSchemeName()) listOf(host) + pathSegments else null
    }
}
