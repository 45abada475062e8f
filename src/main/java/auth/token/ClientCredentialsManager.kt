/*
 * Requests session tokens from ClientCredentialsService and caches the last successful one with an
 * expiry time in epoch milliseconds. getToken always makes a new request, while refreshToken
 * reuses the cached token until that expiry passes. Each successful request replaces the cache
 * before its result is mapped to a BearerToken, and an error leaves the old cache untouched. Both
 * methods return the type-and-token string, or null on error.
 */
package auth.token

import app.apiresult.ResultWrapperUtils
import app.oauth.token.ClientCredentialsService
import result.ApiResult
import auth2.TokenProvider
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit
import s70.ClientCredentialsRefreshTokenResponse

class ClientCredentialsManager(
    private val service: ClientCredentialsService
) : TokenProvider {

    private var sessionTokenInfo: BearerToken? = null
    /**
     * -1 means no expiry is known yet, but while sessionTokenInfo is null the cache check fails
     * anyway.
     */
    private var sessionExpiration: Long = -1

    private suspend fun doSessionTokenRequest(): ApiResult<BearerToken> {
        val apiResult = service.getSessionToken().await()
        handleSessionResult(apiResult)
        Timber.d("sessionTokenRequest result %s", apiResult)
        return ResultWrapperUtils.map(apiResult) { it.toCredentials() }
    }

    private fun currentTimeMillis(): Long {
        val cal = Calendar.getInstance()
        return cal.timeInMillis
    }

    private fun handleSessionResult(apiResult: ApiResult<ClientCredentialsRefreshTokenResponse>) {
        val response = when (apiResult) {
            is ApiResult.Success -> apiResult.data
            is ApiResult.Error -> null
        }
        response?.let { updateSessionInfo(it.toCredentials()) }
    }

    // Stores the token and computes when it stops being valid
    private fun updateSessionInfo(sessionInfo: BearerToken) {
        sessionTokenInfo = sessionInfo
        val expiresIn = sessionInfo.expiresIn
        // For example, expiresIn 3600 gives 3600000 ms, so the token counts as valid until one
        // hour after now.
        val expiresInMillis = TimeUnit.SECONDS.toMillis(expiresIn)
        val now = currentTimeMillis()

        sessionExpiration = now + expiresInMillis
        val expirationAt = sessionExpiration
        Timber.v(
            "next expiration time client credentials token at %d, current %d, expiresIn %d ",
            expirationAt,
            now,
            expiresInMillis
        )
    }

    override suspend fun getToken(): String? {
        val tokenInfo = (doSessionTokenRequest() as? ApiResult.Success<BearerToken>)?.data
        return tokenInfo?.toAuthorizationValue()
    }

    override suspend fun refreshToken(): String? {
        val tokenInfo = (doSessionTokenRequestIfNeed() as? ApiResult.Success<BearerToken>)?.data
        return tokenInfo?.toAuthorizationValue()
    }

    suspend fun doSessionTokenRequestIfNeed(): ApiResult<BearerToken> {
        val sessionInfo = sessionTokenInfo
        // The comparison is strictly greater, so at the exact expiry millisecond a new request is
        // made.
        return if (sessionInfo != null && sessionExpiration > currentTimeMillis()) {
            ApiResult.Success(sessionInfo)
        } else {
            doSessionTokenRequest()
        }
    }
}
