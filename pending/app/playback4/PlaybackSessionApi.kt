package app.playback4

import app.playback5.PlaybackTokenRequest
import app.playback5.PlaybackTokenResponse
import bs.k0_2
import retrofit2.http.Body
import retrofit2.http.POST

interface PlaybackSessionApi {

    /**
     * The token request is serialized as the POST body; this is not a suspend function.
     */
    @POST("sessions")
    fun createSession(@Body playbackTokenRequest: PlaybackTokenRequest): k0_2<PlaybackTokenResponse>
}
