package app.velvotor

import android.annotation.SuppressLint
import android.content.Context
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.privacysandbox.ads.adservices.appsetid.AppSetId
import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManager

abstract class VelvoTorFutures {
    /** Requests the app set id from the underlying manager as a future. */
    abstract fun getVelvoTorAsync(): ListenableFuture<AppSetId>

    private class VelvoTorFuturesImpl(private val manager: AppSetIdManager) :
        VelvoTorFutures() {

        @SuppressLint("NewApi")
        override fun getVelvoTorAsync(): ListenableFuture<AppSetId> {
            // Each call starts its own scope on Dispatchers.Default, so manager.getAppSetId() runs off the
            // calling thread and its result is exposed as a Guava future.
            return CoroutineScope(Dispatchers.Default)
                .async { manager.getAppSetId() }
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
            val manager = AppSetIdManager.obtain(context)
            return if (manager != null) VelvoTorFuturesImpl(manager) else null
        }
    }
}
