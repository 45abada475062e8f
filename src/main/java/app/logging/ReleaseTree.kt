/*
 * Prints Timber messages to logcat like DebugTree, but drops levels below INFO.
 */
package app.logging

import android.util.Log
import timber.log.Timber

class ReleaseTree : Timber.DebugTree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }
}
