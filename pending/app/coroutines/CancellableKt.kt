package app.coroutines

import coroutine.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Reports the failure to the completion first, then rethrows, so this function never returns
 * normally.
 */
private fun resumeWithException(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    throw e
}

/**
 * Resumes this continuation with [Unit] through its interceptor, cancellably.
 *
 * If an exception is thrown by this call on the current stack, it is delivered to the
 * [fatalCompletion] continuation and then rethrown.
 *
 * @param fatalCompletion [Continuation] to be notified of uncaught exceptions.
 */
public fun Continuation<Unit>.startCoroutineCancellableSafe(fatalCompletion: Continuation<*>):
        Unit = runOrResume(fatalCompletion) { intercepted().resumeCancellableWith(
        Result.success(Unit)) }

/**
 * Starts this suspending function with the specified [completion] continuation.
 *
 * If an exception is thrown by this call on the current stack, it is delivered to the
 * [completion] continuation and then rethrown.
 */
@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    runOrResume(completion) { createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(
        Result.success(Unit)) }

/**
 * Starts this suspending function with the given [receiver] and the specified [completion]
 * continuation; [onCancellation] is passed on to the cancellable resume.
 *
 * If an exception is thrown by this call on the current stack, it is delivered to the
 * [completion] continuation and then rethrown.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
    receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null
) = runOrResume(completion) { createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
        Result.success(Unit), onCancellation) }

/**
 * Runs [block]; any exception it throws is delivered to the [completion] continuation
 * and then rethrown.
 */
private inline fun runOrResume(completion: Continuation<*>, block: () -> Unit) {
    // Catches Throwable, so errors as well as exceptions reach the completion before the caller
    // sees them.
    try {
        block()
    } catch (e: Throwable) {
        // The completion always receives the failure before it propagates up this stack.
        resumeWithException(completion, e)
    }
}
