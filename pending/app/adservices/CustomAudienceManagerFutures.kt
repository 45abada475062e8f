/*
 * Wraps a custom-audience client so callers get ListenableFuture results for join and leave
 * requests. create builds the client from a Context and returns null when that client is null;
 * otherwise it returns a private implementation. That implementation runs each request in its own
 * coroutine on the default dispatcher and exposes the async result as a future.
 */
package app.adservices

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import app.ads.audience.CustomAudienceClient
import app.ads.audience.JoinRequest
import app.ads.audience.LeaveCustomAudienceRequest2
import app.deferred.CoroutineDispatchers
import app.deferred.CoroutineScope
import app.deferred.async
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.JvmStatic

/** ListenableFuture based wrapper of [CustomAudienceClient]. */
abstract class CustomAudienceManagerFutures internal constructor() {
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    abstract fun joinCustomAudienceAsync(request: JoinRequest): ListenableFuture<Unit>

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    abstract fun leaveCustomAudienceAsync(request: LeaveCustomAudienceRequest2): ListenableFuture<Unit>

    private class Api33Ext4JavaImpl(private val mCustomAudienceManager: CustomAudienceClient?) :
        CustomAudienceManagerFutures() {
        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun joinCustomAudienceAsync(request: JoinRequest): ListenableFuture<Unit> {
            // Each call builds a new scope on the default dispatcher, so the client call runs in
            // the coroutine rather than in the caller before the future is returned.
            return CoroutineScope(CoroutineDispatchers.Default).async {
                // The !! cannot fail for instances made by create, which passes only a non-null
                // client.
                mCustomAudienceManager!!.joinCustomAudience2(request)
            }.asListenableFuture()
        }

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun leaveCustomAudienceAsync(request: LeaveCustomAudienceRequest2): ListenableFuture<Unit> {
            return CoroutineScope(CoroutineDispatchers.Default).async {
                mCustomAudienceManager!!.leaveCustomAudience2(request)
            }.asListenableFuture()
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): CustomAudienceManagerFutures? {
            val customAudienceManager = CustomAudienceClient.create(context)
            // A null client gives a null manager, so callers must handle the service being absent.
            return customAudienceManager?.let { Api33Ext4JavaImpl(it) }
        }
    }
}
