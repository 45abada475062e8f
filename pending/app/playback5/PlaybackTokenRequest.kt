package app.playback5

import kn.c_2

/**
 * Request payload for obtaining a playback token.
 */
data class PlaybackTokenRequest(
    @c_2("userId") val userId: String,
    @c_2("userGuid") val userGuid: String,
    @c_2("platform") val platform: String,
    @c_2("playbackToken") val playbackToken: String?
)
