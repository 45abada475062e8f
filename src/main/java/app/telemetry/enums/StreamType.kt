package app.telemetry.enums

import com.google.gson.annotations.SerializedName

enum class StreamType {
    @SerializedName("videoOnDemand")
    VideoOnDemand,

    @SerializedName("livestream")
    Livestream,

    /**
     * Unlike the other constants, this one has no @SerializedName annotation.
     */
    NugsTv,
}
