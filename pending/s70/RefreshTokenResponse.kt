package s70

import kn.c_2
import app.session.SessionInfo

data class RefreshTokenResponse(
    @c_2("refresh_token")
    val refreshToken: String,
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
     * Scope is not kept; expiresIn is passed through unconverted.
     */
    fun toCredentials(): SessionInfo {
        return SessionInfo(
            refreshToken,
            tokenType,
            accessToken,
            expiresIn,
        )
    }
}
