package app.playback5

import com.google.gson.annotations.SerializedName

/**
 * Response containing the playback token.
 */
data class PlaybackTokenResponse(
    @SerializedName("playbackToken") val playbackToken: String?
)
