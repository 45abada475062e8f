/*
 * Defines three Retrofit form-encoded POSTs to the same /connect/token path: password, social id
 * or access token, and refresh token. They differ only in grant type and form fields, and each
 * returns a Response of RefreshTokenResponse. None of these fields has a default, so
 * AuthenticatorService supplies every one.
 */
package app.oauth.token

import retrofit2.Response
import s70.RefreshTokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {
    /**
     * @param username email
     * @param password pasword
     * @param grantType "password"
     * @param scope "offline_access nugsnet:api nugsnet:legacyapi"
     */
    @POST("/connect/token")
    @FormUrlEncoded
    suspend fun requestPasswordToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<RefreshTokenResponse>

    /**
     * @param scope "offline_access nugsnet:api nugsnet:legacyapi"
     */
    @POST("/connect/token")
    @FormUrlEncoded
    suspend fun requestSocialToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("id_token") idToken: String,
        @Field("access_token") accessToken: String
    ): Response<RefreshTokenResponse>

    /**
     * There is no scope field here, so the refresh request carries only the refresh token, client
     * id and grant type.
     */
    @POST("/connect/token")
    @FormUrlEncoded
    suspend fun requestRefreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String
    ): Response<RefreshTokenResponse>
}
