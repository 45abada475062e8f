package app.futures

import app.deferred.DeferredValue
import com.google.common.util.concurrent.ListenableFuture
import futures.FutureCallbackAdapter
import java.util.concurrent.CancellationException

/**
 * Transforms a [DeferredValue] into a [ListenableFuture].
 *
 * If the deferred value is cancelled, the future is cancelled as well.
 * If the deferred value throws an exception, the future throws the same exception.
 *
 * Note: cancelling the returned future does not cancel the deferred value.
 */
public fun <T> DeferredValue<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> {
  return FutureCallbackAdapter.create { completion ->
    invokeOnCompletion { cause ->
      when {
        // A null cause is treated as success, and completed is passed on as the value.
        cause == null -> completion.complete(completed)
        // Cancellation cancels the future instead of failing it with the exception.
        cause is CancellationException -> completion.cancel()
        else -> completion.completeExceptionally(cause)
      }
    }
    // The tag is the last expression, so the block returns it.
    tag
  }
}
