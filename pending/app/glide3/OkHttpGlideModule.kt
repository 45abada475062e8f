package app.glide3

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.http.UserAgentInterceptor
import app.util2.getUserAgent
import display.DisplayMetricsHelper
import mb0.b0_2
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * The module wires image loading through a client that sends this app's user agent.
 */
@i9.c_2
class OkHttpGlideModule : ha.d_2() {
    override fun b(context: Context, glide: Glide, registry: Registry) {
        val glideUrlClass = x9.h_2::class.java
        val inputstreamClass = InputStream::class.java
        // The user agent combines the fixed "LivePhish" name with the density bucket's decimal
        // qualifier.
        val userAgentStr = getUserAgent(context, "LivePhish", DisplayMetricsHelper.getDensityBucket(context.resources).getDecimalQualifier())
        val client = b0_2.a_2().c(UserAgentInterceptor(userAgentStr)).k(1, TimeUnit.MINUTES).j0(1, TimeUnit.MINUTES).f()
        // Every image load for glideUrlClass now runs through this client and its
        // UserAgentInterceptor.
        registry.y(glideUrlClass, inputstreamClass, OkHttpUrlLoader.Factory(client))
    }
}
