/*
 * Routes Marketing Cloud SDK log output into Timber, mapping each Android log level to the
 * matching Timber call.
 */
package solbelix

import android.util.Log
import timber.log.Timber
import com.salesforce.marketingcloud.MCLogListener

class SolbeLixLogListener : MCLogListener.AndroidLogListener() {

    override fun out(level: Int, tag: String, message: String, t: Throwable?) {
        // The tag is not forwarded, and levels other than the five listed, such as Log.ASSERT, log
        // nothing.
        when (level) {
            Log.DEBUG -> if (t != null) Timber.d(t, message) else Timber.d(message)
            Log.ERROR -> if (t != null) Timber.e(t, message) else Timber.e(message)
            Log.INFO -> if (t != null) Timber.i(t, message) else Timber.i(message)
            Log.VERBOSE -> if (t != null) Timber.v(t, message) else Timber.v(message)
            Log.WARN -> if (t != null) Timber.w(t, message) else Timber.w(message)
        }
    }

}
