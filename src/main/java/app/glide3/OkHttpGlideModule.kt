/*
 * Makes Glide load GlideUrl models into InputStreams through an OkHttp client that runs a
 * UserAgentInterceptor and waits up to one minute to connect or read.
 */
package app.glide3

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.http.UserAgentInterceptor
import app.util2.getUserAgent
import display.DisplayMetricsHelper
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

@GlideModule
class OkHttpGlideModule : LibraryGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val glideUrlClass = GlideUrl::class.java
        val inputstreamClass = InputStream::class.java
        // The agent string is built from the fixed app label and the decimal qualifier of the
        // screen's density bucket.
        val userAgentStr = context.getUserAgent("LivePhish", DisplayMetricsHelper.getDensityBucket(context.resources).decimalQualifier)
        val client = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(userAgentStr)).connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).build()
        // replace, not append, makes this loader take the place of any loader already registered
        // for GlideUrl to InputStream.
        registry.replace(glideUrlClass, inputstreamClass, OkHttpUrlLoader.Factory(client))
    }
}
