package app.telemetry.enums

import com.google.gson.annotations.SerializedName

/**
 * Event type enumeration
 */
enum class VideoEventType {
    /**
     * Every @SerializedName value is a dotted name with one shared prefix; each constant name equals its last
     * segment exactly.
     */
    @SerializedName("NugsNet.Telemetry.Playback.VideoPlaybackStarted")
    VideoPlaybackStarted,

    @SerializedName("NugsNet.Telemetry.Playback.VideoPlaybackEnded")
    VideoPlaybackEnded,

    @SerializedName("NugsNet.Telemetry.Playback.VideoChapterPlaybackStarted")
    VideoChapterPlaybackStarted,

    @SerializedName("NugsNet.Telemetry.Playback.VideoChapterPlaybackEnded")
    VideoChapterPlaybackEnded,

    @SerializedName("NugsNet.Telemetry.Playback.VideoRangePlaybackStarted")
    VideoRangePlaybackStarted,

    @SerializedName("NugsNet.Telemetry.Playback.VideoRangePlaybackEnded")
    VideoRangePlaybackEnded,

    @SerializedName("NugsNet.Telemetry.Playback.VideoPlaybackProgressed")
    VideoPlaybackProgressed,
}
