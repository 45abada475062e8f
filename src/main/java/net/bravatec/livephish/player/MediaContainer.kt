package net.bravatec.livephish.player

import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer
import com.squareup.moshi.JsonClass

/**
 * The tracks of one playable container (show, album, playlist or a single track) and where they
 * come from; saved with the player state through its generated MediaContainerJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MediaContainer @JvmOverloads constructor(
    val tracks: List<ReleaseContainer>,
    val type: PlaybackSource,
    val featured: Boolean = false,
    val offline: Boolean = false,
    val id: String? = null,
) {
    val title: String?
        get() = tracks.firstOrNull()?.containerTitle

    /** A playlist container is keyed by its playlist id. */
    val playlistId: String?
        get() = if (type == PlaybackSource.PLAYLIST) id else null

    val trackCount: Int
        get() = tracks.size

    val trackIds: List<String>
        get() = tracks.map { it.id }
}
