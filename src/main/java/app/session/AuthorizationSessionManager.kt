/*
 * Keeps an OAuth session in preferences storage and hands out tokens through the TokenProvider
 * contract. At construction it gives the session repository a listener, so the repository reads
 * the current session from storage and writes new sessions back through it. Email and social
 * sign-in go to the repository; SSO sign-in goes to the SSO manager, and its resulting session is
 * saved here. Token lookups turn a successful repository result into a "type token" string and
 * give null for any other result.
 */
package app.session

import android.app.Activity
import android.content.Intent
import result.ApiResult
import app.auth.storage.OAuthPreferences
import auth.AuthEntry
import auth.SsoAuthorizationManager
import auth2.TokenProvider

class AuthorizationSessionManager(
    private val storage: OAuthPreferences,
    private val sessionRepository: SessionRepository,
    private val ssoManager: SsoAuthorizationManager
) : TokenProvider {

    // Listener through which the repository reads and saves the session in storage
    private val sessionListener = object : SessionListener {
        override fun updateSession(sessionInfo: SessionInfo) = saveSession(sessionInfo)
        override fun currentSession(): SessionInfo? = currentSessionInfo()
    }

    init {
        // Set in init, so the listener is in place before any method of this manager can call the
        // repository.
        sessionRepository.session = sessionListener
    }

    /**
     * Returns null if the refresh token, user id or access token is missing; the stored user id
     * serves as the token type.
     */
    private fun OAuthPreferences.toSessionInfo(): SessionInfo? {
        val refresh = refreshToken ?: return null
        val tokenType = userId ?: return null
        val access = accessToken ?: return null
        return SessionInfo(refresh, tokenType, access, tokenExpiry)
    }

    /**
     * Expiry is not written, so a session read back carries whatever tokenExpiry storage already
     * holds.
     */
    private fun saveSession(info: SessionInfo) {
        storage.apply {
            setAccessToken(info.accessToken)
            setUserId(info.tokenType)
            setRefreshToken(info.refreshToken)
        }
    }

    /**
     * A failed result, or a success holding null, both give null.
     */
    override suspend fun getToken(): String? =
        when (val result = sessionRepository.refreshToken()) {
            is ApiResult.Success -> result.value?.describeToken()
            else -> null
        }

    override suspend fun refreshToken(): String? =
        when (val result = sessionRepository.refreshTokenIfNeed()) {
            is ApiResult.Success -> result.value?.describeToken()
            else -> null
        }

    suspend fun login(email: String, password: String): ApiResult<SessionInfo> =
        sessionRepository.authorizeByEmail(email, password)

    suspend fun requestToken(
        grandType: String,
        idToken: String = "",
        accessToken: String = ""
    ): ApiResult<SessionInfo> =
        sessionRepository.authorizeBySocial(grandType, idToken, accessToken)

    suspend fun startAuthorization(
        activity: Activity,
        requestCode: Int,
        provider: AuthEntry
    ) {
        ssoManager.signIn(activity, requestCode, provider)
    }

    fun clearSession() {
        storage.clear()
    }

    fun currentSessionInfo(): SessionInfo? = storage.toSessionInfo()

    suspend fun processDataIntent(data: Intent): SessionInfo {
        val sessionInfo = ssoManager.processDataIntent(data)
        saveSession(sessionInfo)
        return sessionInfo
    }

    suspend fun refreshSession(): ApiResult<SessionInfo> = sessionRepository.refreshTokenIfNeed()
}
