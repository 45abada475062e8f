/*
 * Volley HTTP stack built on HttpURLConnection that stamps each executed request with the app's
 * User-Agent. The agent string is built once at construction from the app name and the screen's
 * density bucket qualifier, then merged into the headers in executeRequest.
 */
package net.bravatec.livephish.backend.utils

import android.content.Context
import app.util2.getUserAgent
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.HurlStack
import display.DisplayMetricsHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DefaultHurlStack(context: Context): HurlStack() {

    private val userAgent: String = context.getUserAgent(
        "LivePhish",
        DisplayMetricsHelper.getDensityBucket(context.resources).decimalQualifier
    )

    @Throws(IOException::class)
    override fun createConnection(url: URL): HttpURLConnection {
        return super.createConnection(url)
    }

    @Throws(AuthFailureError::class, IOException::class)
    override fun executeRequest(
        request: Request<*>,
        additionalHeaders: Map<String, String>
    ): HttpResponse {
        // The app's User-Agent always replaces any one passed in
        val headers = mutableMapOf<String, String>().apply {
            // Copied into a new mutable map so the caller's map, typed read-only, is never
            // modified.
            putAll(additionalHeaders)
            put("User-Agent" , userAgent)
        }

        return super.executeRequest(request, headers)
    }
}
