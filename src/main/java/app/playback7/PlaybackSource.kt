/*
 * Kinds of source a playback session can come from.
 */
package app.playback7

enum class PlaybackSource {
    LIVE_AUDIO,
    RADIO,

    PLAYLIST,
    QUEUE,
    ALBUM,
    SHOW,
    TRACK,
    EMPTY
    ;
}
