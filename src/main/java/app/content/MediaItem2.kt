/*
 * Common properties extended by AlbumItem, PlaylistItem2 and ShowItem; only id and duration are
 * non-null.
 */
package app.content

import java.util.Date

interface MediaItem2 {
    val id: String

    val title: String?

    val duration: Int

    val artistName: String?

    val date: Date?

    val imageUrl: String?

    val itemUrl: String?
}
