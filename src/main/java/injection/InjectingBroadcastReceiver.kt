package injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper

/**
 * Base of the app's receivers in the place of the one Hilt generates for an injected receiver:
 * subclasses call super.onReceive first, where Hilt fills their injected members. The receivers
 * built on it so far inject nothing.
 */
abstract class InjectingBroadcastReceiver : BroadcastReceiver() {
    @CallSuper
    override fun onReceive(context: Context, intent: Intent) {
    }
}
