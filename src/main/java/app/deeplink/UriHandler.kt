/*
 * Contract for objects that act on a possibly null Uri.
 */
package app.deeplink

import android.net.Uri

interface UriHandler {
    fun handleUri(uri: Uri?)
}
