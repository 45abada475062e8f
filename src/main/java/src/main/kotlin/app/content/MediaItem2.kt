package app.content

import java.util.Date

/**
 * Shared fields for media entries; only id and duration are non-null.
 */
interface MediaItem2 {
    fun getId(): String

    fun getTitle(): String?

    fun getDuration(): Int

    fun getArtistName(): String?

    fun getDate() : Date?

    fun getImageUrl(): String?

    fun getItemUrl(): String?
}
