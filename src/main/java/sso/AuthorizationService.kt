/*
 * Signs users in through an AuthorizationSessionManager, by email and password, a Facebook token,
 * a Google ID token or an activity-based provider flow, and turns each resulting SessionInfo into
 * a LegacyUser. Direct logins and session refresh run on networkScope and return Deferred results.
 * Activity sign-in starts with startSignIn and completes only when the host forwards
 * onActivityResult, which decodes the returned intent in the background and reports to the
 * registered SsoCallbacks on the main thread. The current-session getters decode the manager's
 * session again on every call.
 */
package sso

import android.app.Activity
import android.content.Intent
import result.ApiResult
import app.apiresult.ResultWrapperUtils
import auth.AuthEntry
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.bravatec.api.authorization.result.LegacyJWTDataNotExists
import app.util2.CastClient.networkScope
import app.session.AuthorizationSessionManager
import app.session.SessionInfo
import app.session.toPayloadData
import java.lang.ref.WeakReference

class AuthorizationService(
    private val manager: AuthorizationSessionManager
) : UserController {
    /**
     * Listeners are held weakly, and the notify methods skip any whose referent is gone.
     * WeakReference uses identity equality, so adding the same callback twice creates two entries
     * and two notifications per event.
     */
    private val callbacks = mutableSetOf<WeakReference<SsoCallback>>()

    interface SsoCallback {
        fun onSuccess(provider: AuthEntry, jwtData: LegacyUser)
        fun onCancel()
        fun onError(provider: AuthEntry, e: Exception)
    }

    // Each provider gets its own activity request code, derived from its ordinal.
    private fun requestCodeOf(provider: AuthEntry): Int {
        // Codes start at 10001: ordinal 0 gives 10001 and ordinal 2 gives 10003.
        return 10001 + provider.ordinal
    }

    private fun findProviderByRequestCode(requestCode: Int): AuthEntry? {
        // This reverses requestCodeOf by linear scan, so any code outside 10001 to 10000 plus the
        // entry count gives null.
        return AuthEntry.values().firstOrNull { requestCodeOf(it) == requestCode }
    }

    private fun SessionInfo.toLegacyJwtDataOrThrow(): LegacyUser {
        // A payload that cannot be decoded becomes a LegacyJWTDataNotExists with an empty message.
        return toLegacyJwtDataOrNull() ?: throw LegacyJWTDataNotExists("")
    }

    private fun SessionInfo.toLegacyJwtDataOrNull(): LegacyUser? {
        // A null payload is logged and yields null rather than an exception.
        return toPayloadData()?.let {
            LegacyUser(
                legacyAccessToken = it.legacyToken,
                userName = it.sub,
                emailAddress = it.email,
                loginId = it.legacyUguid,
                identityProvider = it.idp
            )
        } ?: run {
            Logger.v("Failed to decode claims from JWT")
            null
        }
    }

    fun addCallback(ssoCallback: SsoCallback) {
        callbacks.add(WeakReference(ssoCallback))
    }

    fun removeCallback(ssoCallback: SsoCallback) {
        // This removes every entry whose referent equals the callback, duplicates included.
        callbacks.removeIf { it.get() == ssoCallback }
    }

    fun authorizeByEmail(email: String, password: String): Deferred<ApiResult<LegacyUser>> {
        Logger.i("authorizeByEmail, email %s", email)
        return networkScope.async {
            // An undecodable payload throws.
            ResultWrapperUtils.map(
                manager.login(email, password)
            ) { it.toLegacyJwtDataOrThrow() }
        }
    }

    fun authorizeByFacebook(accessToken: String): Deferred<ApiResult<LegacyUser>> {
        Logger.i("authorizeByFacebook")
        return networkScope.async {
            ResultWrapperUtils.map(
                manager.requestToken("facebook_token", accessToken = accessToken)
            ) { it.toLegacyJwtDataOrThrow() }
        }
    }

    fun authorizeByGoogle(idToken: String): Deferred<ApiResult<LegacyUser>> {
        Logger.i("authorizeByGoogle")
        return networkScope.async {
            ResultWrapperUtils.map(
                manager.requestToken("google_token", idToken = idToken)
            ) { it.toLegacyJwtDataOrThrow() }
        }
    }

    suspend fun startSignIn(activity: Activity, provider: AuthEntry) {
        // The request code sent here is the only way onActivityResult later recognises this
        // provider's result.
        manager.startAuthorization(activity, requestCodeOf(provider), provider)
    }

    fun clearSession() {
        manager.clearSession()
    }

    fun getCurrentJwtData(): LegacyUser? {
        return manager.currentSessionInfo()?.toLegacyJwtDataOrNull()
    }

    fun hasSession(): Boolean {
        return manager.currentSessionInfo() != null
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The method returns false for codes this service did not issue, so the host can route
        // them elsewhere. It returns true whenever the code matches, even on cancel.
        val provider = findProviderByRequestCode(requestCode) ?: return false
        when {
            // A cancelled result and a missing intent are both reported as onCancel, synchronously
            // on the caller's thread.
            resultCode == Activity.RESULT_CANCELED -> notifyCancel()
            data == null -> notifyCancel()
            else -> GlobalScope.launch { processDataIntent(data, provider) }
        }
        return true
    }

    private suspend fun processDataIntent(data: Intent, provider: AuthEntry) {
        try {
            // A failure from the manager and an undecodable session both reach the catch below and
            // are reported as onError.
            val sessionInfo = manager.processDataIntent(data)
            val jwtData = sessionInfo.toLegacyJwtDataOrThrow()

            // Callbacks are delivered on the main thread whatever thread did the decoding.
            withContext(Dispatchers.Main) {
                notifySuccess(provider, jwtData)
            }
        } catch (e: Exception) {
            Logger.e(e, "Error while retrieving SSO code, identity: " + provider.name)
            withContext(Dispatchers.Main) {
                notifyError(provider, e)
            }
        }
    }

    private fun notifyError(provider: AuthEntry, e: Exception) {
        callbacks.forEach { it.get()?.onError(provider, e) }
    }

    private fun notifySuccess(provider: AuthEntry, jwtData: LegacyUser) {
        callbacks.forEach { it.get()?.onSuccess(provider, jwtData) }
    }

    private fun notifyCancel() {
        callbacks.forEach { it.get()?.onCancel() }
    }

    /**
     * This is null when there is no session or its payload cannot be decoded.
     */
    override val email: String?
        get() = getCurrentJwtData()?.email

    override fun getAccessToken(): String? {
        return getCurrentJwtData()?.legacyAccessToken
    }

    override fun provideLegacyUserToken(): Deferred<ApiResult<LegacyUser>> {
        return networkScope.async {
            // A refreshed session goes through the same LegacyUser mapping as the login methods.
            ResultWrapperUtils.map(
                manager.refreshSession()
            ) { it.toLegacyJwtDataOrThrow() }
        }
    }
}
