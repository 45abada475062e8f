/*
 * Supplies an optional pair of error code and message, where null means there is nothing to
 * report.
 */
package app.playback.session

interface ErrorInfoProvider {
    fun getErrorInfo(): Pair<Int, String>?
}
