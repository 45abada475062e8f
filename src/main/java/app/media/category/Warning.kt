/*
 * Models a warning entry in a category listing as a CategoryItem and turns it into a media2
 * MediaItem carrying its id and title. The playable and browsable flags default to false, while
 * isRecoverable defaults to true only for id "of".
 */
package app.media.category

import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata

data class Warning(
    override val id: String,
    override val title: String,
    override val subtitle: String? = null,
    override val imageUrl: String? = null,
    private val canBePlayed: Boolean = false,
    private val canBeBrowsed: Boolean = false,
    // By default only the "of" warning can be recovered from
    private val isRecoverable: Boolean = id == "of"
) : CategoryItem {

    override fun isPlayable(): Boolean = canBePlayed
    override fun isBrowsable(): Boolean = canBeBrowsed

    val canRecover: Boolean
        get() = isRecoverable

    /**
     * subtitle and imageUrl are not copied into the metadata, so the built item carries only the
     * id and title.
     */
    override fun toMediaItem(): MediaItem {
        // Always exposed as a non-playable, browsable item
        val mediaMetadata = MediaMetadata.Builder().apply {
            putString(MediaMetadata.METADATA_KEY_MEDIA_ID, id)
            putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, title)
            putString(MediaMetadata.METADATA_KEY_TITLE, title)
            putLong(MediaMetadata.METADATA_KEY_PLAYABLE, 0L)
            putLong(MediaMetadata.METADATA_KEY_BROWSABLE, 1L)
        }.build()

        return MediaItem.Builder().setMetadata(mediaMetadata).build()
    }
}
