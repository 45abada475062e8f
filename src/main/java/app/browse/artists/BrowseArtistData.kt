/*
 * Immutable row model for one artist; data-class equality compares all three fields.
 */
package app.browse.artists

data class BrowseArtistData(
    val artistId: String,
    val artistName: String,
    val artistVideosCount: Int,
)
