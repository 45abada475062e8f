/*
 * Gson fills this class by the serialized field names. toCredentials copies the refresh token,
 * token type, access token and expiry, in that order, into a SessionInfo and leaves scope out.
 */
package s70

import com.google.gson.annotations.SerializedName
import app.session.SessionInfo

data class RefreshTokenResponse(
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("access_token")
    val accessToken: String,
) {
    fun toCredentials(): SessionInfo {
        return SessionInfo(
            refreshToken,
            tokenType,
            accessToken,
            expiresIn,
        )
    }
}
