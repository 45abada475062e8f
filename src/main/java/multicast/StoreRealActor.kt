/*
 * Runs an actor: messages go through a channel and are handled one at a time by a coroutine
 * launched in the given scope. close() sends a token that makes the actor shut down once, and then
 * waits for that shutdown to finish. Subclasses supply handle and may override onShutdown.
 */
package multicast

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal abstract class StoreRealActor<T>(scope: CoroutineScope) {
    companion object {
        // sent through the channel by close() so that the actor shuts itself down
        @Suppress("PropertyName")
        val CLOSE_TOKEN = Any()
    }

    /**
     * With capacity 0, send suspends until the collector takes the message, so callers wait for
     * the actor to accept each message.
     */
    private val messages = Channel<Any?>(0)
    private val closeSignal = CompletableDeferred<Unit>()

    /**
     * Lets onShutdown run only once, even when both the close token and flow completion reach
     * shutdownOnce.
     */
    private val started = AtomicBoolean(false)

    init {
        messages.consumeAsFlow()
            .onEach {
                if (it === CLOSE_TOKEN) {
                    shutdownOnce()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    handle(it as T)
                }
            }
            .onCompletion {
                shutdownOnce()
            }
            .launchIn(scope)
    }

    open fun onShutdown() = Unit

    abstract suspend fun handle(msg: T)

    /**
     * Closing the channel ends the flow, and onCompletion then calls this again; the flag makes
     * that second call do nothing. The finally block releases waiters in close() even if
     * onShutdown throws.
     */
    private fun shutdownOnce() {
        if (started.compareAndSet(false, true)) {
            try {
                onShutdown()
            } finally {
                messages.close()
                closeSignal.complete(Unit)
            }
        }
    }

    suspend fun send(msg: T) = messages.send(msg)

    suspend fun close() {
        messages.send(CLOSE_TOKEN)
        // Returns only after onShutdown has run and the channel is closed.
        closeSignal.await()
    }
}
