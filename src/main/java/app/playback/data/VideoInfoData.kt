/*
 * Gson model holding a single containerId string.
 */
package app.playback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoInfoData(@Expose @SerializedName("containerId") val containerId: String)
