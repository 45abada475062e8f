/*
 * Adds a session header of the form deviceId|timeMillis from the device info provider to each
 * request, but only when both values are usable; otherwise the request goes on untouched.
 */
package app.http

import app.analytics.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val provider: DeviceInfo) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val id = provider.deviceId

        // A null or blank id skips the header, and so does a time of -1. Both values are read
        // again when the header is built.
        val request = if (!id.isNullOrBlank() && provider.getTimeMillis() != -1L) {
            chain.request()
                .newBuilder()
                .header("X-NugsNet-AmpSession", "${provider.deviceId}|${provider.getTimeMillis()}")
                .build()
        } else {
            chain.request()
        }

        return chain.proceed(request)
    }
}
