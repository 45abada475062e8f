package app.media.category

import androidx.media2.common.MediaItem

interface CategoryItem {
    val id: String
    val title: String
    val subtitle: String?
    val imageUrl: String?
    fun isPlayable(): Boolean
    /**
     * A node may be playable, browsable, both or neither, and each implementation sets its own
     * defaults.
     */
    fun isBrowsable(): Boolean
    /**
     * Returns a MediaItem representation of this category item.
     */
    fun toMediaItem(): MediaItem
}
