package automotive

import com.google.gson.annotations.SerializedName

/**
 * Both fields carry a SerializedName key identical to their property name.
 */
data class AutomotivePlaybackExtras(@SerializedName("id") val id : String, @SerializedName("type") val type : PlaybackContext)
