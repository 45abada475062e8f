package auth

import android.net.Uri

/**
 * The identity provider settings SsoAuthorizationManager signs in with: the client, where the
 * provider redirects back to, its discovery document and extra authorization parameters.
 */
data class AuthConfig(
    val clientId: String,
    val redirectUri: Uri,
    val discoveryUri: Uri,
    val optionalParams: Map<String, String>?
)
