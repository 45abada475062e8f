/*
 * Declares a Retrofit DELETE request on the current user's resource, expecting no response body.
 */
package deleteaccount

import retrofit2.Response
import retrofit2.http.DELETE

internal interface DeleteAccountApi {

    @DELETE("/api/v1/me")
    suspend fun deleteAccount(): Response<Void>
}
