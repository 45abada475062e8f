/*
 * Describes a top-level tab entry, which always has an image, and turns it into a browsable media2
 * MediaItem.
 */
package app.media.category

import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata

data class Tab(
    override val id: String,
    override val title: String,
    override val subtitle: String? = null,
    override val imageUrl: String,
    private val canBePlayed: Boolean = false,
    private val canBeBrowsed: Boolean = true,
) : CategoryItem {
    override fun isPlayable(): Boolean = canBePlayed

    override fun isBrowsable(): Boolean = canBeBrowsed

    /**
     * The MediaItem gets id, title and icon URI, but not the subtitle. PLAYABLE is written as 0
     * and BROWSABLE as 1 on every tab, whatever the constructor flags say.
     */
    override fun toMediaItem(): MediaItem {
        val mediaDescription = MediaMetadata.Builder()
            .putString(
                "android.media.metadata.MEDIA_ID",
                id
            )
            .putString(
                "android.media.metadata.DISPLAY_TITLE",
                title
            ).putString(
                "android.media.metadata.TITLE",
                title
            )
            .putLong(
                "androidx.media2.metadata.PLAYABLE",
                0
            ).putLong(
                "androidx.media2.metadata.BROWSABLE",
                1
            ).putString(
                "android.media.metadata.DISPLAY_ICON_URI",
                imageUrl
            )
            .build()

        return MediaItem.Builder()
            .setMetadata(
                mediaDescription
            ).build()
    }
}
