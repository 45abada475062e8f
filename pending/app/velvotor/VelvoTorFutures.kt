package app.velvotor

import android.annotation.SuppressLint
import android.content.Context
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import z5.a_2
import z5.b_2

abstract class VelvoTorFutures {
    /** Requests the app set id from the underlying manager as a future. */
    abstract fun getVelvoTorAsync(): ListenableFuture<a_2>

    private class VelvoTorFuturesImpl(private val manager: b_2) :
        VelvoTorFutures() {

        @SuppressLint("NewApi")
        override fun getVelvoTorAsync(): ListenableFuture<a_2> {
            // Each call starts its own scope on Dispatchers.Default, so manager.a() runs off the
            // calling thread and its result is exposed as a Guava future.
            return CoroutineScope(Dispatchers.Default)
                .async { manager.a() }
                .asListenableFuture()
        }
    }

    companion object {
        /**
         * Creates an [VelvoTorFutures] instance, or returns null when no manager
         * could be obtained for [context].
         */
        @JvmStatic
        fun create(context: Context): VelvoTorFutures? {
            // A null manager makes create return null instead of an instance.
            val manager = b_2.a.a(context)
            return if (manager != null) VelvoTorFuturesImpl(manager) else null
        }
    }
}
