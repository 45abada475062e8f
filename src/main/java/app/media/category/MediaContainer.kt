/*
 * Describes a playable media entry and turns it into a media2 MediaItem. Its encodedExtras string,
 * not its id, becomes the media id.
 */
package app.media.category

import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata

data class MediaContainer(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    override val imageUrl: String?,
    private val canBePlayed: Boolean = true,
    private val canBeBrowsed: Boolean = false,
    val encodedExtras: String,
) : CategoryItem {
    override fun isPlayable(): Boolean = canBePlayed

    override fun isBrowsable(): Boolean = canBeBrowsed

    /**
     * MEDIA_ID takes encodedExtras, so whoever resolves the item gets that string back instead of
     * id. Subtitle and icon URI are written even when null. PLAYABLE is written as 1 and BROWSABLE
     * as 0 on every item, whatever canBePlayed and canBeBrowsed hold.
     */
    override fun toMediaItem(): MediaItem {
        val mediaDescription = MediaMetadata.Builder()
            .putString("android.media.metadata.MEDIA_ID", encodedExtras)
            .putString(
                "android.media.metadata.DISPLAY_TITLE",
                title
            ).putString(
                "android.media.metadata.TITLE",
                title
            ).putString(
                "android.media.metadata.DISPLAY_SUBTITLE",
                subtitle
            ).putString(
                "android.media.metadata.DISPLAY_ICON_URI",
                imageUrl
            )
            .putLong(
                "androidx.media2.metadata.PLAYABLE",
                1
            ).putLong(
                "androidx.media2.metadata.BROWSABLE",
                0
            )
            .build()

        return MediaItem.Builder()
            .setMetadata(
                mediaDescription
            ).build()
    }
}
