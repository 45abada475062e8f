/*
 * Retrofit interface with one suspending GET call for now-playing radio metadata.
 */
package app.radio

import app.radio.metadata.RadioMetadataResponse
import retrofit2.Response
import retrofit2.http.GET

interface RadioService {
    @GET("api/v1/radio/now-playing")
    suspend fun getNowPlaying(): Response<RadioMetadataResponse>
}
