/*
 * Wraps an AdSelectionManager so that its two ad selection calls return ListenableFutures. create
 * asks AdSelectionManager for a manager from the context and, if it gets one, wraps it in the
 * private implementation. Each call runs the matching manager method inside async on a new scope
 * with the Default dispatcher, then converts that result to a ListenableFuture.
 */
package ads.selection

import android.content.Context
import androidx.annotation.RequiresPermission
import app.deferred.CoroutineDispatchers
import app.deferred.CoroutineScope
import app.deferred.async
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.JvmStatic
import androidx.annotation.DoNotInline
import adselection.AdSelectionManager
import adselection.AdSelectionOutcome
import adselection.ReportImpressionRequest
import adselection.SelectAdsConfig

/**
 * Exposes the manager's ad selection calls as ListenableFutures for callers outside coroutines.
 */
abstract class AdSelectionFutures {

    /**
     * Callers must hold the custom audience ad services permission.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    public abstract fun reportImpression(
        request: ReportImpressionRequest
    ): ListenableFuture<Unit>

    /**
     * The returned future completes with the outcome that manager.selectAds gives for this config.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    public abstract fun selectAds(
        config: SelectAdsConfig
    ): ListenableFuture<AdSelectionOutcome>

    /**
     * Keeps one manager for its lifetime, but builds a new scope on every call, so calls share no
     * scope and none is cancelled here.
     */
    private class AdSelectionFuturesImpl(
        private val manager: AdSelectionManager
    ) : AdSelectionFutures() {

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun reportImpression(
            request: ReportImpressionRequest
        ): ListenableFuture<Unit> = CoroutineScope(CoroutineDispatchers.Default)
            .async { manager.reportImpression(request) }
            .asListenableFuture()

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun selectAds(
            config: SelectAdsConfig
        ): ListenableFuture<AdSelectionOutcome> = CoroutineScope(CoroutineDispatchers.Default)
            .async { manager.selectAds(config) }
            .asListenableFuture()

    }

    public companion object {
        /**
         * JvmStatic lets Java call AdSelectionFutures.create directly; the result is null whenever
         * AdSelectionManager.create returns null.
         */
        @JvmStatic
        public fun create(context: Context): AdSelectionFutures? = AdSelectionManager.create(context)
            ?.let(::AdSelectionFuturesImpl)
    }
}
