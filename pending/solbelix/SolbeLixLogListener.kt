package solbelix

import android.util.Log
import ce0.b_2
import com.salesforce.marketingcloud.MCLogListener

/**
 * Maps each Android log level to a separate call, choosing another call when a throwable is
 * attached.
 */
class SolbeLixLogListener : MCLogListener.AndroidLogListener() {

    override fun out(level: Int, tag: String, message: String, t: Throwable?) {
        // Levels outside these five, such as Log.ASSERT, are dropped because the when has no else
        // branch.
        when (level) {
            Log.DEBUG -> if (t != null) b_2.a.c(t, message) else b_2.a.a(message)
            Log.ERROR -> if (t != null) b_2.a.f(t, message) else b_2.a.d(message)
            Log.INFO -> if (t != null) b_2.a.m(t, message) else b_2.a.k(message)
            Log.VERBOSE -> if (t != null) b_2.a.w(t, message) else b_2.a.u(message)
            Log.WARN -> if (t != null) b_2.a.z(t, message) else b_2.a.x(message)
        }
    }

}
