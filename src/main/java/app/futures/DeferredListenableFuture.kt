package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * Transforms a [DeferredValue] into a [ListenableFuture].
 *
 * If the deferred value is cancelled, the future is cancelled as well.
 * If the deferred value throws an exception, the future throws the same exception.
 *
 * Note: cancelling the returned future does not cancel the deferred value.
 */
public fun <T> Deferred<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> {
  return CallbackToFutureAdapter.getFuture { completion ->
    invokeOnCompletion { cause ->
      when {
        // A null cause is treated as success, and completed is passed on as the value.
        cause == null -> completion.set(getCompleted())
        // Cancellation cancels the future instead of failing it with the exception.
        cause is CancellationException -> completion.setCancelled()
        else -> completion.setException(cause)
      }
    }
    // The tag is the last expression, so the block returns it.
    tag
  }
}
