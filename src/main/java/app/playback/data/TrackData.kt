/*
 * Gson model for one track: a required id plus optional show, catalog and source details.
 */
package app.playback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackData(
    @Expose @SerializedName("trackId") val trackId: Long,
    @Expose @SerializedName("showId") val showId: Long?,
    @Expose @SerializedName("reality360Product") val isReality360Product: Boolean?,
    @Expose @SerializedName("isInSubscriptionCatalog") val isInSubscriptionCatalog: Boolean?,
    @Expose @SerializedName("source") val source: String?
)
