/*
 * Fetches a client-credentials session token through SessionApi with only the client id.
 * SessionApi's defaults supply the grant type and scope, and the call runs through
 * RetrofitResponseUtils.execute.
 */
package app.oauth.token

import result.ApiResult
import app.apiresult.RetrofitResponseUtils
import kotlinx.coroutines.Deferred
import s70.ClientCredentialsRefreshTokenResponse

class ClientCredentialsService(
    private val clientId: String,
    private val sessionApi: SessionApi
) {
    fun getSessionToken():
            Deferred<ApiResult<ClientCredentialsRefreshTokenResponse>> = RetrofitResponseUtils.execute("get session token") {
        sessionApi.requestSessionToken(clientId = clientId)
    }
}
