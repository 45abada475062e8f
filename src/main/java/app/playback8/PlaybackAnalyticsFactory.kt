/*
 * Builds PlaybackMetadata analytics events, reading app state and shuffle mode from a
 * MetadataProvider at the moment each event is created.
 */
package app.playback8

import app.analytics2.PlaybackModels.UserContentPlayed.ContentType2
import app.analytics2.PlaybackModels.PlaybackMetadata
import app.analytics2.PlaybackModels.PlaybackMetadata.RepeatMode
import app.analytics2.PlaybackModels.PlaybackMetadata.StopReason

class PlaybackAnalyticsFactory(
    private val metadataProvider: MetadataProvider
) {
    /**
     * This is a getter, not a stored value, so the foreground state is read fresh on every
     * createEvent call.
     */
    private val appState get() = toAppState(metadataProvider.isForeground())

    private fun getAudioShuffleMode(type: ContentType2) =
        when (type) {
            // Shuffle mode applies only to audio, so a video event always carries a null shuffle
            // mode.
            ContentType2.Audio -> toShuffleMode(metadataProvider.shuffleMode)
            ContentType2.Video -> null
        }

    fun createEvent(
        type: ContentType2,
        stopReason: StopReason,
        repeatMode: RepeatMode?
    ): PlaybackMetadata = PlaybackMetadata(
        appState,
        getAudioShuffleMode(type),
        stopReason,
        repeatMode
    )
}
