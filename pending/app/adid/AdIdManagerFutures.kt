/*
 * Wraps the suspend ad ID lookup of AdIdManager in a ListenableFuture for callers that cannot use
 * coroutines. getInstance asks AdIdManager.obtain for a manager and returns null when it yields
 * none. Otherwise the private implementation runs getAdId on the Default dispatcher and adapts the
 * resulting Deferred into the returned future.
 */
package app.adid

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class AdIdManagerFutures {
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    abstract fun getAdIdAsync(): ListenableFuture<AdId>

    private class Api33Ext4JavaImpl internal constructor(private val adIdManager: AdIdManager) : AdIdManagerFutures() {
        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
        override fun getAdIdAsync(): ListenableFuture<AdId> {
            // Each call builds a new scope that is tied to no lifecycle, so the lookup runs
            // independently of the caller.
            return CoroutineScope(Dispatchers.Default).async {
                adIdManager.getAdId()
            }.asListenableFuture()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AdIdManagerFutures? {
            val adIdManager = AdIdManager.obtain(context)
            // Callers must handle a null result, because it means obtain gave no manager on this
            // device.
            return if (adIdManager != null) {
                Api33Ext4JavaImpl(adIdManager)
            } else {
                null
            }
        }
    }
}
