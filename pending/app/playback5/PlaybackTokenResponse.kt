package app.playback5

import kn.c_2

/**
 * Response containing the playback token.
 */
data class PlaybackTokenResponse(
    @c_2("playbackToken") val playbackToken: String?
)
