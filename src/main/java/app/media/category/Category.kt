/*
 * Describes a browsable category node and turns it into a media2 MediaItem whose metadata carries
 * its id, title and playable and browsable flags.
 */
package app.media.category

import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata

data class Category(
    override val id: String,
    override val title: String,
    override val subtitle: String? = null,
    override val imageUrl: String? = null,
    private val canBePlayed: Boolean = false,
    private val canBeBrowsed: Boolean = true,
) : CategoryItem {

    override fun isPlayable(): Boolean = canBePlayed

    override fun isBrowsable(): Boolean = canBeBrowsed

    /**
     * media2 stores PLAYABLE as a long, so true becomes 1 and false becomes 0.
     */
    private fun Boolean.toLong(): Long = if (this) 1L else 0L

    /**
     * Only id, title and the two flags go into the metadata, so subtitle and imageUrl are not
     * carried into the MediaItem. BROWSABLE is 1 when browsable and otherwise the library's
     * BROWSABLE_TYPE_NONE.
     */
    override fun toMediaItem(): MediaItem {
        val mediaDescription = MediaMetadata.Builder()
            .putString("android.media.metadata.MEDIA_ID", this.id)
            .putString(
                "android.media.metadata.DISPLAY_TITLE",
                this.title
            ).putString(
                "android.media.metadata.TITLE",
                this.title
            ).putLong(
                "androidx.media2.metadata.PLAYABLE",
                isPlayable().toLong()
            ).putLong(
                "androidx.media2.metadata.BROWSABLE",
                if (isBrowsable()) 1L else MediaMetadata.BROWSABLE_TYPE_NONE
            )
            .build()
        return MediaItem.Builder()
            .setMetadata(
                mediaDescription
            ).build()
    }
}
