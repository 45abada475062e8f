/*
 * Adds an Authorization header on every request, using a token fetched by blocking on the
 * provider's refreshToken; when that returns null, the request is sent unchanged.
 */
package auth2

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(private val provider: TokenProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { provider.refreshToken() }
        return if (token != null) {
            val request = chain.request().newBuilder()
                .header("Authorization", token)
                .build()
            chain.proceed(request)
        } else {
            chain.proceed(chain.request())
        }
    }
}
