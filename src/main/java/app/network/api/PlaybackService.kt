package app.network.api

import io.reactivex.Single
import net.bravatec.livephish.backend.apimodel.data.VideoUrlResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The legacy query-string API's video stream link (PlaybackUrlProvider builds the query). */
interface PlaybackService {

    @GET("api.aspx")
    fun getVideoUrl(@QueryMap params: Map<String, String>): Single<VideoUrlResponse>
}
