package feed

import app.browse.artists.BrowseArtistData

/**
 * Represents a ViewItem of a list of Artists for the user to browse.
 *
 * @param artists The list of artist data that the user can browse through.
 */
data class BrowseArtistsData(val artists: List<BrowseArtistData>) : ViewItem()
