/*
 * Answers an authentication challenge by blocking on the provider's getToken and retrying the
 * failed request with that token as its Authorization header. A null token makes the method return
 * null, so OkHttp makes no retry.
 */
package auth2

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class OAuthAuthenticator(private val provider: TokenProvider) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.d("authenticate, response %s", response)
        return runBlocking { provider.getToken() }
            .also { Timber.i("authenticate result %s, response %s", if (it != null) "***" else "", response) }
            ?.let {
                response.request
                    .newBuilder()
                    .header("Authorization", it)
                    .build()
            }
    }
}
