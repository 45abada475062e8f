/*
 * Starts a URL lookup; it returns nothing, so results arrive elsewhere.
 */
package app.playback7

interface UrlProvider {
    fun getUrl()
}
