package fullscreenplayer

/**
 * Data class equality covers every field, so snapshots differing only in durationMs are unequal.
 */
data class FullScreenPlayerData(
    val artworkUrl: String,
    val title: String,
    val artist: String,
    val subtitle: String,
    val date: String,
    val isPlaying: Boolean,
    val isLoading: Boolean,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val repeatMode: Int,
    val isShuffleEnabled: Boolean,
    val isRadio: Boolean,
    val isHiFi: Boolean,
    val durationMs: Long
)
