/*
 * Suspends a coroutine until the next Choreographer frame on the main thread and resumes it with
 * that frame's time in nanoseconds. It also wraps Handlers as main dispatchers. The main thread's
 * Choreographer is fetched once and cached in a volatile field, after which awaitFrame posts frame
 * callbacks to it directly.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.annotation.VisibleForTesting

private const val MAX_DELAY: Long = 4611686018427387903L

/**
 * Stays null until doFrame first runs on the main thread. It is read without locking, so two early
 * callers may both fetch it, but both store the main thread's single instance.
 */
@Volatile
private var choreographer: Choreographer? = null

@JvmField
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Use Dispatchers.Main instead")
public val Main: MainDispatcher? = runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

public suspend fun awaitFrame(): Long {
    val current = choreographer
    if (current != null) {
        return suspendCancellableCoroutine { cont -> postFrame(current, cont) }
    }
    return awaitFrameOnLooper()
}

private suspend fun awaitFrameOnLooper(): Long = suspendCancellableCoroutine { cont ->
    if (Looper.myLooper() == Looper.getMainLooper()) {
        doFrame(cont)
    } else {
        Dispatchers.Main.dispatch(cont.context, Runnable { doFrame(cont) })
    }
}

private fun postFrame(choreographer: Choreographer, cont: CancellableContinuation<Long>) {
    choreographer.postFrameCallback { nanos -> resumeFrame(cont, nanos) }
}

private fun resumeFrame(cont: CancellableContinuation<Long>, nanos: Long) {
    // Runs the continuation directly inside the frame callback when the coroutine's dispatcher is
    // Dispatchers.Main, and dispatches it normally otherwise.
    with(cont) { Dispatchers.Main.resumeUndispatched(nanos) }
}

private fun doFrame(cont: CancellableContinuation<Long>) {
    val current = choreographer ?: Choreographer.getInstance().also { choreographer = it }
    postFrame(current, cont)
}

@JvmName("from")
@JvmOverloads
public fun Handler.asCoroutineDispatcher(name: String? = null): MainDispatcher = HandlerContext(this, name)

@VisibleForTesting
internal fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // Handler.createAsync is looked up by reflection, so where it is missing the call throws
        // instead of falling back to a plain Handler.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    }
    return Handler(looper)
}
