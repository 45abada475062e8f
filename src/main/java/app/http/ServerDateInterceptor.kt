/*
 * Passes each request on unchanged. When the response has a Date header, that date goes to the
 * shared time sync object along with the request URL and the Server header.
 */
package app.http

import app.timesync.ServerTimeSync
import okhttp3.Interceptor
import okhttp3.Response

internal class ServerDateInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        response.header("Date")?.let {
            // This is the URL of the response's own request, which is the final one after any
            // redirects.
            val url = response.request.url
            val server = response.header("Server")
            ServerTimeSync.syncServerTime(it, url, server)
        }

        return response
    }
}
