/*
 * Sets JSON Content-Type and Accept headers on every request, replacing any values already there,
 * then passes the request down the chain.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response

internal class JsonHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            header("Content-Type", "application/json")
            header("Accept", "application/json")
        }.build()
        return chain.proceed(request)
    }
}
