/*
 * Retrofit declaration of the content-tray GET call, which returns a list of BriteNia responses.
 */
package app.britenia

import britenia.BriteNiaResponse
import retrofit2.Response
import retrofit2.http.GET

interface BriteNiaService {
    @GET("api/v1/content-tray")
    suspend fun getBriteNia(): Response<List<BriteNiaResponse>>
}
