/*
 * Immutable snapshot of the full-screen player's display: track text, playback and queue flags, an
 * Int repeat mode and duration in milliseconds.
 */
package fullscreenplayer

data class FullScreenPlayerData(
    val artworkUrl: String,
    val title: String,
    val artist: String,
    val subtitle: String,
    val date: String,
    val playing: Boolean,
    val buffering: Boolean,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val repeatMode: Int,
    val shuffleEnabled: Boolean,
    val radio: Boolean,
    val hiFi: Boolean,
    val durationMs: Long
)
