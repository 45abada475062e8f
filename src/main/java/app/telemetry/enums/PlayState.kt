package app.telemetry.enums

import com.google.gson.annotations.SerializedName

/**
 * The @SerializedName strings are lowercase and differ from the constant names.
 */
enum class PlayState {
    @SerializedName("playing")
    Playing,

    @SerializedName("paused")
    Paused,
}
