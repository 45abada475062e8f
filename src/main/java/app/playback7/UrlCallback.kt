/*
 * Receives either a resolved stream URL or the error that prevented it.
 */
package app.playback7

interface UrlCallback {
    fun onError(error: Throwable)
    fun onSuccess(url: String)
}
