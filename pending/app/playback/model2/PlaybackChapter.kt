package app.playback.model2

/**
 * Every field defaults to null, so a chapter can be built with no arguments.
 */
data class PlaybackChapter(
    @kn.c_2("title")
    val title: String? = null,
    @kn.c_2("marker")
    val marker: Double? = null,
    @kn.c_2("id")
    var id: String? = null,
    @kn.c_2("duration")
    var duration: Double? = null,
    @kn.c_2("maxTimestamp")
    var maxTimestamp: Double? = null,
    @kn.c_2("currentTimestamp")
    var currentTimestamp: Double? = null,
    @kn.c_2("progress")
    var progress: Double? = null
)
