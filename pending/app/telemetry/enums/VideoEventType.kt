package app.telemetry.enums

import kn.c_2

/**
 * Event type enumeration
 */
enum class VideoEventType {
    /**
     * Every c_2 value is a dotted name with one shared prefix; each constant name equals its last
     * segment exactly.
     */
    @c_2("NugsNet.Telemetry.Playback.VideoPlaybackStarted")
    VideoPlaybackStarted,

    @c_2("NugsNet.Telemetry.Playback.VideoPlaybackEnded")
    VideoPlaybackEnded,

    @c_2("NugsNet.Telemetry.Playback.VideoChapterPlaybackStarted")
    VideoChapterPlaybackStarted,

    @c_2("NugsNet.Telemetry.Playback.VideoChapterPlaybackEnded")
    VideoChapterPlaybackEnded,

    @c_2("NugsNet.Telemetry.Playback.VideoRangePlaybackStarted")
    VideoRangePlaybackStarted,

    @c_2("NugsNet.Telemetry.Playback.VideoRangePlaybackEnded")
    VideoRangePlaybackEnded,

    @c_2("NugsNet.Telemetry.Playback.VideoPlaybackProgressed")
    VideoPlaybackProgressed,
}
