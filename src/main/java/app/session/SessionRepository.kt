/*
 * Logs in, refreshes and stores authentication sessions. Every public call runs on the network
 * scope's context under one mutex, so only one login or refresh runs at a time. Each login or
 * refresh response goes through storeResultIfNeed. On success it saves the credentials into the
 * session listener; on a 400 invalid_grant error it calls the expiry handler on the main
 * dispatcher. The session property must be assigned before use.
 */
package app.session

import app.apiresult.ResultWrapperUtils
import app.oauth.token.AuthenticatorService
import app.util2.CastClient.networkScope
import auth4.ApiErrorBody
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger
import s70.RefreshTokenResponse
import net.bravatec.apiresult.exception.SessionInfoNotExist
import result.ApiResult

class SessionRepository(
    private val service: AuthenticatorService,
    private val errorHandlingDelegate: SessionExpiryHandler,
) {

    /**
     * Held for the whole of each public call. The Kotlin Mutex is not reentrant, so a block must
     * never call synchronizeBlock again.
     */
    private val mutex = Mutex()

    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    lateinit var session: SessionListener

    /**
     * All three extractors do the same conversion and differ only in name.
     */
    private val AccessTokenExtractor = { c: RefreshTokenResponse -> c.toCredentials() }
    private val RefreshTokenExtractor = { c: RefreshTokenResponse -> c.toCredentials() }
    private val SessionInfoExtractor = { c: RefreshTokenResponse -> c.toCredentials() }

    private suspend fun doForceRefreshTokenRequest(): ApiResult<RefreshTokenResponse> {
        val refreshToken = session.currentSession()?.refreshToken
        Logger.Log2.log("forceMakeRefreshTokenRequest")
        // When there is no refresh token, this returns an error without making a network call.
        if (refreshToken == null) {
            return ApiResult.ExceptionError(SessionInfoNotExist("refresh token doesn't exist"))
        }

        return doRefreshTokenRequestAndStoreResultIfNeed(refreshToken)
    }

    private suspend fun doRefreshTokenRequestAndStoreResultIfNeed(refreshToken: String): ApiResult<RefreshTokenResponse> {
        return service.refreshToken(refreshToken).await()
            .also { storeResultIfNeed(it) }
    }

    private suspend fun doRefreshTokenRequestIfNeed(): ApiResult<SessionInfo> {
        // With no stored session this forces a refresh. That refresh fails with
        // SessionInfoNotExist when currentSession still returns null.
        val session = session.currentSession()
            ?: return ResultWrapperUtils.map(doForceRefreshTokenRequest(), RefreshTokenExtractor)

        val accessToken = session.toPayloadData()
        // A missing payload counts as expiry 0, which always forces a refresh.
        val expiryTime = accessToken?.expirationTimeInSeconds ?: 0L

        // The comparison is strict. With expiry 1000, a current time of 999 returns the stored
        // session, while 1000 refreshes.
        if (expiryTime > currentTimeSeconds()) {
            return ApiResult.Success(session)
        } else {
            Logger.Log2.log(
                "makeRefreshTokenRequestIfNeed, access token time expired %d, current %d",
                expiryTime,
                currentTimeSeconds()
            )
        }

        return ResultWrapperUtils.map(doForceRefreshTokenRequest(), AccessTokenExtractor)
    }

    private fun currentTimeSeconds(): Long =
        TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis)


    private suspend fun handleApiError(error: ApiResult.ErrorResponse<*>) {
        // Only a 400 whose body error is invalid_grant triggers the expiry handler. Other errors
        // just pass back to the caller.
        if (error.code == 400 && error.parseBody(ApiErrorBody::class.java)?.error == "invalid_grant") {
            withContext(Dispatchers.Main) {
                errorHandlingDelegate.handleExpiry()
            }
        }
    }

    private suspend fun storeResultIfNeed(result: ApiResult<RefreshTokenResponse>) {
        if (result is ApiResult.Success) {
            // A Success whose value is null stores nothing.
            result.value?.let { saveTokenResponse(it) }
        } else if (result is ApiResult.ErrorResponse) {
            handleApiError(result)
        }
    }

    private fun mapToSessionInfo(result: ApiResult<RefreshTokenResponse>): ApiResult<SessionInfo> {
        return ResultWrapperUtils.map(result, SessionInfoExtractor)
    }

    private fun saveTokenResponse(response: RefreshTokenResponse) {
        session.updateSession(response.toCredentials())

        // Reads the session back after the update, only to log the new expiry.
        val session = session.currentSession()
        val accessToken = session?.toPayloadData()
        val expiryTime = accessToken?.expirationTimeInSeconds ?: 0L

        Logger.Log2.log(
            "next expiration time of access token at %d, current %d",
            expiryTime,
            currentTimeSeconds()
        )
    }

    /**
     * Switches context first, then takes the lock, so the block runs on the network scope.
     */
    private suspend fun <T> synchronizeBlock(block: suspend () -> T): T =
        withContext(networkScope.coroutineContext) {
            mutex.withLock { block() }
        }

    suspend fun authorizeByEmail(email: String, password: String): ApiResult<SessionInfo> =
        synchronizeBlock {
            // Credentials are stored before mapping, so the returned SessionInfo matches what was
            // saved.
            service.authorizeEmail(email, password)
                .await()
                .also { storeResultIfNeed(it) }
                .let(::mapToSessionInfo)
        }

    suspend fun authorizeBySocial(
        provider: String,
        token: String,
        code: String
    ): ApiResult<SessionInfo> =
        synchronizeBlock {
            service.authorizeSocial(provider, token, code)
                .await()
                .also { storeResultIfNeed(it) }
                .let(::mapToSessionInfo)
        }

    suspend fun refreshToken(): ApiResult<SessionInfo> =
        synchronizeBlock {
            mapToSessionInfo(doForceRefreshTokenRequest())
        }

    suspend fun refreshTokenIfNeed(): ApiResult<SessionInfo> =
        synchronizeBlock {
            // Checking expiry inside the lock stops two callers from both refreshing the same
            // expired token.
            doRefreshTokenRequestIfNeed()
        }
}
