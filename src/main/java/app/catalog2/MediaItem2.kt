/*
 * Read-only view of a media item's nullable title, container title, id and artist.
 */
package app.catalog2

interface MediaItem2 {

    val title: String?

    val containerTitle: String?

    val id: String?

    val artistName: String?
}
