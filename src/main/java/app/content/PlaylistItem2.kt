/*
 * Extends MediaItem2 with a required containerId plus optional container, venue and album text.
 */
package app.content

interface PlaylistItem2 : MediaItem2 {
    val containerId: String

    val containerTitle: String?

    val venueName: String?
    val venueCity: String?
    val venueState: String?

    val sharingAlbumTitle: String?
}
