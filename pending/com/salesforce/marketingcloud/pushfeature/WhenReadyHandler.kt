package com.salesforce.marketingcloud.pushfeature

import android.os.Handler
import android.os.Looper

abstract class WhenReadyHandler(
    private val looper: Looper?,
    public val listener: WhenReadyListener,
) {
    @Volatile
    public var completed: Boolean = false
        private set
    private val runnable: Runnable
    private val handler: Handler

    @Volatile
    private var running: Boolean = false

    init {
        // Falls back to the constructing thread's looper, then to the main looper, when none is
        // given.
        val targetLooper = looper ?: Looper.myLooper() ?: Looper.getMainLooper()
        handler = Handler(targetLooper)
        runnable = Runnable {
            // Inside the lambda, this is the handler itself, so this lock matches deliverSdk's.
            // execute therefore runs at most once and holds the lock while it runs.
            synchronized(this) {
                if (!completed) {
                    execute(listener)
                    completed = true
                }
            }
        }
    }

    fun deliverSdk() {
        synchronized(this) {
            if (completed || running) {
                return
            }

            // running is never reset, so further calls are ignored even before the posted runnable
            // executes.
            running = true

            handler.post(runnable)
        }
    }

    /**
     * Called on a Handler on the `Looper` set when constructing this class.
     *
     * @param listener the listener that is waiting for the SDK instance
     */
    public abstract fun execute(listener: WhenReadyListener)
}
