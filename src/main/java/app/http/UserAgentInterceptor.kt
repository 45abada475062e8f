/*
 * Stamps every request with the User-Agent given at construction, replacing any existing value,
 * then continues the chain.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()

        return chain.proceed(request)
    }
}
