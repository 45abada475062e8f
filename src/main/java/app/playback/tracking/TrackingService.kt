package app.playback.tracking

import app.playback.db.PlaybackEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The playback tracker's server: takes the finished playbacks with their played ranges.
 */
interface TrackingService {
    @POST("playbacktracker/playbacks")
    fun uploadPlaybacks(@Body playbacks: List<PlaybackEntity>): Call<Void>
}
