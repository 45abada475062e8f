package app.logging

import android.util.Log
import f9.a_2
import timber.log.Timber

class LogcatTree : Timber.Tree() {
    /**
     * Drops VERBOSE, keeping DEBUG and above.
     */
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
        // ASSERT and any other priority match no branch and are dropped.
        when (priority) {
            Log.VERBOSE -> a_2.L(tag, message)
            Log.DEBUG -> a_2.a(tag, message)
            Log.INFO -> a_2.o(tag, message)
            Log.WARN -> a_2.M(tag, message)
            Log.ERROR -> a_2.c(tag, message)
        }
    }

    companion object {
        const val userIdLabel = "User ID"
    }
}
