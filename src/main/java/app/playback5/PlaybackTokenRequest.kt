package app.playback5

import com.google.gson.annotations.SerializedName

/**
 * Request payload for obtaining a playback token.
 */
data class PlaybackTokenRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("userGuid") val userGuid: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("playbackToken") val playbackToken: String?
)
