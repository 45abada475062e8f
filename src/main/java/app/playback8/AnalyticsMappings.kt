/*
 * Converts the app's shuffle mode and foreground flag into the analytics PlaybackMetadata enums,
 * turning an unknown shuffle mode into null rather than a default.
 */
package app.playback8

import app.analytics.ShuffleMode
import app.analytics2.PlaybackModels.PlaybackMetadata

/**
 * Maps app-side values to the analytics model's enums.
 */

internal fun toShuffleMode(shuffleMode: ShuffleMode) = when (shuffleMode) {
    ShuffleMode.None -> PlaybackMetadata.ShuffleMode.None
    ShuffleMode.Shuffled -> PlaybackMetadata.ShuffleMode.Shuffled
    ShuffleMode.Unknown -> null
}

internal fun toAppState(isForeground: Boolean) =
    if (isForeground)
        PlaybackMetadata.AppState.Foreground
    else
        PlaybackMetadata.AppState.Background
