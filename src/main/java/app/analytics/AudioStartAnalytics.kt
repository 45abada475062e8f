package app.analytics

import app.analytics2.PlaybackModels
import app.playback.model.PlayableItem

/**
 * Reports the track that was playing when playback started elsewhere (the concurrency check
 * halted it): an audio play with no played duration and no stop reason.
 */
fun logAudioStart(analyticsService: AnalyticsFacade, track: PlayableItem) {
    analyticsService.trackAudioPlayback(track, 0.0, PlaybackModels.PlaybackMetadata(null, null, null, null))
}
