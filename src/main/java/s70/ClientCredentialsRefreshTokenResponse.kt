/*
 * Gson fills this class by the serialized field names. toCredentials builds a BearerToken from the
 * token type, access token and expiry in that order, and leaves scope out.
 */
package s70

import auth.token.BearerToken
import com.google.gson.annotations.SerializedName

data class ClientCredentialsRefreshTokenResponse(
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("access_token")
    val accessToken: String,
) {
    fun toCredentials(): BearerToken =
        BearerToken(
            tokenType,
            accessToken,
            expiresIn,
        )
}
