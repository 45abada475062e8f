package app.telemetry.enums

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries a lowercase @SerializedName string, distinct from its name.
 */
enum class StopReason {
    @SerializedName("completed")
    Completed,

    @SerializedName("closed")
    Closed,

    @SerializedName("skipped")
    Skipped,

    @SerializedName("stopped")
    Stopped,
}
