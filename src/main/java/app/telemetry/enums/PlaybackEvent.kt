/*
 * Closed set of playback events; DefaultPlaybackTelemetryTracker.processState has one branch for
 * each subtype.
 */
package app.telemetry.enums

sealed class PlaybackEvent {
    object PlaybackStarted : PlaybackEvent()

    object PlaybackPaused : PlaybackEvent()

    object PlaybackStopped : PlaybackEvent()

    data class PlaybackDurationReceived(
        val duration: Long,
    ) : PlaybackEvent()

    data class RangePlaybackEnded(
        val position: Long,
    ) : PlaybackEvent()
}
