/*
 * Sends Timber messages to Android's Log at the same level. isLoggable lets only DEBUG and above
 * through, so VERBOSE messages are dropped before log runs. Priorities other than the five listed,
 * such as Log.ASSERT, produce no output.
 */
package app.logging

import android.util.Log
import timber.log.Timber

class LogcatTree : Timber.Tree() {
    override fun isLoggable(
        tag: String?,
        priority: Int
    ): Boolean = priority >= Log.DEBUG

    // Forwards each message to the matching level of the external logger.
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        when (priority) {
            Log.VERBOSE -> Log.v(tag, message)
            Log.DEBUG -> Log.d(tag, message)
            Log.INFO -> Log.i(tag, message)
            Log.WARN -> Log.w(tag, message)
            Log.ERROR -> Log.e(tag, message)
        }
    }

    companion object {
        const val userIdLabel = "User ID"
    }
}
