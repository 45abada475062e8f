/*
 * Callback through which an artist row reports a tap, passing that row's data.
 */
package app.browse.artists

interface ArtistClickListener {

    fun onArtistClicked(data: BrowseArtistData)
}
