/*
 * Holds one catalog release as parsed by Gson: availability, release type, subscription and video
 * flags, audio and video format type strings, cover image, artist, and show or album details. All
 * fields except id are nullable. Video formats stay as raw strings until getVideoFormats converts
 * them.
 */
package app.catalog

import app.catalog2.AudioFormat
import app.model.ImageInfo
import com.google.gson.annotations.SerializedName

data class Release(
    @SerializedName("id") val id: String,

    @SerializedName("availabilityType")
    val availabilityType: String?,

    @SerializedName("releaseType")
    val releaseType: String?,

    @SerializedName("hasVideoContent")
    val hasVideoContent: Boolean?,

    @SerializedName("isInSubscriptionProgram")
    val isInSubscriptionProgram: Boolean?,

    @SerializedName("audioFormatTypes")
    val audioFormatTypes: List<String>?,

    @SerializedName("videoFormatTypes")
    val videoFormatTypesStringList: List<String>?,

    @SerializedName("coverImage")
    val coverImage: ImageInfo?,

    @SerializedName("artist")
    val artist: Artist?,

    @SerializedName("showDetails")
    val showDetails: ShowDetails?,

    @SerializedName("albumDetails")
    val albumDetails: AlbumDetails?,
) {
    /**
     * Converts the raw video type strings on every call by passing the list, possibly null, to
     * AudioFormat.fromTypes.
     */
    fun getVideoFormats(): List<AudioFormat> {
        return AudioFormat.fromTypes(videoFormatTypesStringList)
    }
}
