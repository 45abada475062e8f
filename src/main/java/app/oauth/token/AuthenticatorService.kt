/*
 * Requests OAuth tokens from TokenApi in three ways: by password, by a social provider's token, or
 * by refresh token, sending this instance's client id each time. The password and social calls ask
 * for all three Scope2 scopes as one space-separated string. Each request is passed to
 * RetrofitResponseUtils.execute with a label, and the result comes back as a Deferred ApiResult.
 */
package app.oauth.token

import result.ApiResult
import app.apiresult.RetrofitResponseUtils
import kotlinx.coroutines.Deferred
import s70.RefreshTokenResponse

class AuthenticatorService(
    private val tokenApi: TokenApi,
    private val clientId: String
) {
    /**
     * Each constant holds the scope text sent in the form, and formatScopes joins these in array
     * order.
     */
    enum class Scope2(val scope: String) {
        offline("offline_access"),
        api("nugsnet:api"),
        legacyapi("nugsnet:legacyapi");
    }

    /**
     * A function object passed to joinToString as its transform, which maps a constant to its
     * scope text.
     */
    private object ScopeNameMapper : (Scope2) -> CharSequence {
        override fun invoke(scope: Scope2): CharSequence {
            return scope.scope
        }
    }

    /**
     * For example, arrayOf(offline, api) gives "offline_access nugsnet:api", and an empty array
     * gives an empty string.
     */
    private fun formatScopes(scopes: Array<Scope2>): String =
        scopes.joinToString(separator = " ", transform = ScopeNameMapper)

    fun authorizeEmail(username: String, password: String): Deferred<ApiResult<RefreshTokenResponse>> =
        RetrofitResponseUtils.execute("authorize by email") {
            tokenApi.requestPasswordToken(
                clientId = clientId,
                grantType = "password",
                scope = formatScopes(arrayOf(Scope2.offline, Scope2.api, Scope2.legacyapi)),
                username = username,
                password = password
            )
        }

    /**
     * Both tokens default to empty strings, so callers pass only the one their grant type needs.
     * Both fields are still sent.
     */
    fun authorizeSocial(
        grantType: String,
        idToken: String = "",
        accessToken: String = ""
    ): Deferred<ApiResult<RefreshTokenResponse>> =
        RetrofitResponseUtils.execute("authorize by social") {
            tokenApi.requestSocialToken(
                clientId = clientId,
                grantType = grantType,
                scope = formatScopes(arrayOf(Scope2.offline, Scope2.api, Scope2.legacyapi)),
                idToken = idToken,
                accessToken = accessToken
            )
        }

    /**
     * Unlike the other two calls, this one sends no scope field.
     */
    fun refreshToken(refreshToken: String): Deferred<ApiResult<RefreshTokenResponse>> =
        RetrofitResponseUtils.execute("refresh token") {
            tokenApi.requestRefreshToken(
                refreshToken = refreshToken,
                clientId = clientId,
                grantType = "refresh_token"
            )
        }
}
