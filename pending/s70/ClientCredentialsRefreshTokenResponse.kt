package s70

import auth.token.BearerToken
import kn.c_2

data class ClientCredentialsRefreshTokenResponse(
    @c_2("expires_in")
    val expiresIn: Long,
    @c_2("token_type")
    val tokenType: String,
    @c_2("scope")
    val scope: String,
    @c_2("access_token")
    val accessToken: String,
) {
    /**
     * Scope is not carried into the token; expiresIn passes through unconverted.
     */
    fun toCredentials(): BearerToken =
        BearerToken(
            tokenType,
            accessToken,
            expiresIn,
        )
}
