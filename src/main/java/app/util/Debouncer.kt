/*
 * Delays an action until no newer request arrives within the delay, and can optionally run the
 * action on the main thread.
 */
package app.util

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

class Debouncer(private val delay: Long) {
    private var timer = Timer()
    private val handler = Handler(Looper.getMainLooper())

    fun cancel() {
        timer.cancel()
    }

    fun schedule(action: () -> Unit) {
        // Cancelling discards the pending task, and a cancelled Timer cannot be reused, so a fresh
        // one is created.
        timer.cancel()
        timer = Timer()
        timer.schedule(
            DelayedTask(action),
            delay,
        )
    }

    /**
     * The Timer thread only posts action, so action itself runs on the main thread.
     */
    fun debounce(action: () -> Unit) {
        schedule {
            handler.post { action() }
        }
    }

    private class DelayedTask(private val action: () -> Unit) : TimerTask() {
        override fun run() = action()
    }
}
