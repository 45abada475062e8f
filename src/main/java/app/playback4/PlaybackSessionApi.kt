/*
 * Retrofit contract that posts a PlaybackTokenRequest body to sessions and emits one
 * PlaybackTokenResponse through a Single.
 */
package app.playback4

import app.playback5.PlaybackTokenRequest
import app.playback5.PlaybackTokenResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PlaybackSessionApi {

    @POST("sessions")
    fun createSession(@Body playbackTokenRequest: PlaybackTokenRequest): Single<PlaybackTokenResponse>
}
