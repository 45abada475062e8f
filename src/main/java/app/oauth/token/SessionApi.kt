/*
 * Defines a Retrofit form-encoded POST to /connect/token for the client-credentials grant. Its
 * default arguments fix the grant type and the single scope, so callers pass only the client id.
 */
package app.oauth.token

import retrofit2.Response
import s70.ClientCredentialsRefreshTokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SessionApi {
    @POST("/connect/token")
    @FormUrlEncoded
    suspend fun requestSessionToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String = "client_credentials",
        @Field("scope") scope: String = "nugsnet:api",
    ): Response<ClientCredentialsRefreshTokenResponse>
}
