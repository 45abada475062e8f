/*
 * Runs an OpenID Connect authorization-code sign-in through AppAuth in two phases. signIn fetches
 * the discovery document, builds a request with scopes, identity-provider hints and an optional
 * PKCE verifier, and opens it in a browser custom tab with startActivityForResult. The caller must
 * then pass the returned result Intent to processDataIntent, which reads the authorization
 * response, exchanges the code for tokens and maps them into a SessionInfo. AppAuth's callbacks
 * are wrapped in suspendCoroutine so both phases can be awaited, and both share one lazily created
 * AuthorizationService.
 */
package auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.session.SessionInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

class SsoAuthorizationManager(
    context: Context,
    private val config: AuthConfig
) {
    /**
     * Built on first read of authService, which happens in startAuthorization or exchangeToken,
     * with a default AppAuthConfiguration.
     */
    private val authServiceLazy = lazy {
        val builder = AppAuthConfiguration.Builder()
        AuthorizationService(context, builder.build())
    }

    /**
     * Perform authorization with the identity provider.
     *
     * @param activity current activity, the one that triggered this code.
     * @param requestCode request code to send to onActivityResult for identification purpose.
     * @param entry Identity Provider entry used for the acr_values and ui_flow parameters.
     */
    suspend fun signIn(activity: Activity, requestCode: Int, entry: AuthEntry) {
        val discoveryUri = config.discoveryUri
        // Discovery is fetched again on every signIn; nothing is cached between calls.
        val discoveryResult = fetchDiscovery(discoveryUri)
        val authRequest = buildAuthRequest(
            discoveryResult,
            config,
            entry
        )

        // startActivityForResult must run on the main thread; the outcome is not returned here but
        // arrives later in the activity's onActivityResult under this requestCode.
        withContext(Dispatchers.Main) {
            startAuthorization(activity, authRequest, requestCode)
        }
    }

    suspend fun processDataIntent(data: Intent): SessionInfo {
        return withContext(Dispatchers.IO) {
            val exception = AuthorizationException.fromIntent(data)
            // A provider error in the intent is rethrown before any response parsing is tried.
            if (exception != null) throw exception

            val resp = AuthorizationResponse.fromIntent(data)
                ?: throw RuntimeException("AuthorizationResponse is null")

            // The token request is derived from the authorization response, so it carries that
            // response's code and the original request's code verifier, if one was set.
            processTokenRequest(resp.createTokenExchangeRequest())
        }
    }

    private suspend fun processTokenRequest(request: TokenRequest): SessionInfo {
        // exchange authorization token
        val tokenResponse = exchangeToken(request)

        // The ID token, not an access token, is stored as SessionInfo.accessToken; any missing
        // field fails the whole sign-in with a RuntimeException.
        val jwt = tokenResponse.idToken ?: throw RuntimeException("JWT token not found")
        val refreshToken =
            tokenResponse.refreshToken ?: throw RuntimeException("Refresh Token not found")
        val tokenType = tokenResponse.tokenType ?: throw RuntimeException("Token Type not found")
        // AppAuth gives an absolute time in milliseconds, not a duration: an expires_in of 3600
        // received at time T yields T + 3,600,000.
        val expirationTimeMilis =
            tokenResponse.accessTokenExpirationTime ?: throw RuntimeException("Expiration time not found")

        return SessionInfo(
            refreshToken = refreshToken,
            tokenType = tokenType,
            accessToken = jwt,
            expiresIn = expirationTimeMilis
        )
    }


    // Helpers

    private suspend fun fetchDiscovery(discoveryUri: Uri): AuthorizationServiceConfiguration {
        return withContext(Dispatchers.IO) {
            // The callback resumes exactly once: an exception wins even if a service is also
            // present, and a result with neither becomes a RuntimeException.
            suspendCoroutine { continuation ->
                AuthorizationServiceConfiguration.fetchFromUrl(
                    discoveryUri, object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                        override fun onFetchConfigurationCompleted(
                            service: AuthorizationServiceConfiguration?,
                            ex: AuthorizationException?
                        ): Unit = when {
                            ex != null -> continuation.resumeWithException(ex)
                            service != null -> continuation.resume(service)
                            else -> continuation.resumeWithException(
                                RuntimeException("Discovery failed. Not result")
                            )
                        }
                    }
                )
            }
        }
    }

    private val authService: AuthorizationService by authServiceLazy

    private fun buildAuthRequest(
        discoveryResult: AuthorizationServiceConfiguration,
        configuration: AuthConfig,
        provider: AuthEntry
    ): AuthorizationRequest {
        // supported scopes are sent as one space-separated scope string
        val scopes = discoveryResult.discoveryDoc?.scopesSupported?.joinToString(" ")
            ?: throw RuntimeException("Scopes not discovered")

        // The "code" response type selects the authorization-code flow; scopes come from
        // discovery, so ["openid", "profile"] becomes "openid profile".
        val builder = AuthorizationRequest.Builder(
            discoveryResult,
            configuration.clientId,
            "code",
            configuration.redirectUri
        ).setScope(scopes)

        // Configured optionalParams are added last, so a configured "acr_values" or "ui_flow" key
        // overrides the value taken from the entry.
        val optionalParams = mutableMapOf<String, String>().apply {
            provider.toIdpHint()?.let { put("acr_values", it) }
            provider.toUiFlowName()?.let { put("ui_flow", it) }
            configuration.optionalParams?.let { putAll(it) }
        }

        builder.setAdditionalParameters(optionalParams)
        // prompt=login asks the provider to show its login step even when it already has a
        // session.
        builder.setPrompt("login")
        // A fresh verifier is set here only when a discovery document is present and lists the
        // library's challenge method.
        discoveryResult.discoveryDoc?.let { metadata ->
            pickCodeChallengeMethod(metadata)?.let { builder.setCodeVerifier(it) }
        }

        return builder.build()
    }

    /**
     * Retrieves a list with the supported codeChallenge methods in Discovery
     */
    private fun getCodeChallengeMethods(metadata: AuthorizationServiceDiscovery): List<String> {
        return try {
            // A missing or non-array "code_challenge_methods_supported" throws, which is caught
            // and read as an empty list, so no verifier is set.
            val supportedMethods = metadata.docJson
                .getJSONArray("code_challenge_methods_supported")
            (0 until supportedMethods.length())
                .mapNotNull { index ->
                    supportedMethods.optString(index)
                }
        } catch (ex: Exception) {
            emptyList()
        }
    }

    /**
     * Generates a code verifier when Discovery supports its code challenge method, else null
     */
    private fun pickCodeChallengeMethod(metadata: AuthorizationServiceDiscovery): String? {
        val available = getCodeChallengeMethods(metadata)
        // The library picks "S256" when the device supports SHA-256, otherwise "plain"; discovery
        // listing ["plain", "S256"] on such a device yields a new random verifier.
        return if (available.contains(CodeVerifierUtil.getCodeVerifierChallengeMethod()))
            CodeVerifierUtil.generateRandomCodeVerifier()
        else null
    }

    private suspend fun exchangeToken(tokenRequest: TokenRequest): TokenResponse {
        // Not moved to Dispatchers.IO here; processDataIntent already calls it on that dispatcher.
        return suspendCoroutine { continuation ->
            authService.performTokenRequest(
                tokenRequest, object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, ex: AuthorizationException?) {
                        when {
                            ex != null -> continuation.resumeWithException(ex)
                            tokenResponse != null -> continuation.resume(tokenResponse)
                            else -> continuation.resumeWithException(
                                RuntimeException("Token response is null")
                            )
                        }
                    }
                }
            )
        }
    }

    private fun startAuthorization(activity: Activity, request: AuthorizationRequest, requestCode: Int) {
        val authUri = request.toUri()
        val customTabIntent = authService.createCustomTabsIntentBuilder(authUri)
            .build()
        // The request is wrapped in an AppAuth intent that opens the custom tab and later returns
        // the redirect result to the activity.
        val authIntent = authService.getAuthorizationRequestIntent(request, customTabIntent)
        activity.startActivityForResult(authIntent, requestCode)
    }
}
