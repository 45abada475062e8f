/*
 * Gson chapter record. Every field is nullable with a null default, so it can be built empty.
 * Title and marker are fixed after construction; the rest can be updated.
 */
package app.playback.model2

data class PlaybackChapter(
    @com.google.gson.annotations.SerializedName("title")
    val title: String? = null,
    @com.google.gson.annotations.SerializedName("marker")
    val marker: Double? = null,
    @com.google.gson.annotations.SerializedName("id")
    var id: String? = null,
    @com.google.gson.annotations.SerializedName("duration")
    var duration: Double? = null,
    @com.google.gson.annotations.SerializedName("maxTimestamp")
    var maxTimestamp: Double? = null,
    @com.google.gson.annotations.SerializedName("currentTimestamp")
    var currentTimestamp: Double? = null,
    @com.google.gson.annotations.SerializedName("progress")
    var progress: Double? = null
)
