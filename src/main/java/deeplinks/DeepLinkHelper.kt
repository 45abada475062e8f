/*
 * Routes incoming deep-link URIs to a fixed chain of handlers that share one navigator. The scheme
 * and authority are lowercased first, and then each handler is asked in list order until one
 * reports that the loop should stop.
 */
package deeplinks

import android.net.Uri
import app.ui.nav.MainNavigator
import handlers.DeepLinkHandler
import handlers.FifthHandler
import handlers.FirstHandler
import handlers.FourthHandler
import handlers.SecondHandler
import handlers.SeventhHandler
import handlers.SixthHandler
import handlers.ThirdHandler
import java.util.Collections
import java.util.Locale

class DeepLinkHelper(private val opener: MainNavigator) {
    /**
     * Built once per helper and wrapped as unmodifiable, so the handler order is fixed at
     * construction.
     */
    private val handlers = createHandlers()

    private fun createHandlers(): List<DeepLinkHandler> {
        return Collections.unmodifiableList(
            mutableListOf<DeepLinkHandler>()
                .apply {
                    // Order matters: an earlier handler that returns true keeps later ones from
                    // seeing the URI.
                    add(FirstHandler(opener))
                    add(SecondHandler(opener))
                    add(ThirdHandler(opener))
                    add(FourthHandler(opener))
                    add(FifthHandler(opener))
                    add(SixthHandler(opener))
                    add(SeventhHandler(opener))
                }
        )
    }

    private fun normalizeUri(uri: Uri?): Uri? {
        // Lowercases only the scheme and authority, so handlers match them case-insensitively while
        // path and query keep their case. A null URI stays null.
        return uri?.let {
            it.buildUpon()
                .scheme(it.scheme?.lowercase(Locale.ROOT))
                .encodedAuthority(it.encodedAuthority?.lowercase(Locale.ROOT))
                .build()
        }
    }

    fun handle(uri: Uri?) {
        // A null URI returns here, so no handler is called.
        val normalizedUri = normalizeUri(uri) ?: return
        for (handler in handlers) {
            val breakLoop = handler.tryHandle(normalizedUri)
            if (breakLoop) {
                break
            }
        }
    }
}
