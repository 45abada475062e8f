/*
 * Gson model for a playback queue, holding its shuffle mode, playlist and show ids, and an
 * optional track order.
 */
package app.playback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QueueInfoData(
    @Expose @SerializedName("shuffleMode") val shuffleMode: Int?,
    @Expose @SerializedName("playlistId") val playlistId: Int?,
    @Expose @SerializedName("showId") val showId: Int?,
    @Expose(serialize = false) @SerializedName("userId") val userId: Int? = null,
    @Expose(serialize = false) @SerializedName("trackIdOrder") val trackIdsOrder: List<Int>? = null
)
