/*
 * Sets out the typed navigation calls. FragmentNavigator implements these by mapping each call to
 * a screen. Only openRelease has a default argument.
 */
package app.navigation

import app.release.ReleaseData
import com.github.terrakok.cicerone.Screen
import search.adapter.SearchItem

/**
 * Typed navigation contract.
 */
interface ScreenNavigator {
    fun openHome()
    fun openSettings()
    fun openFavorites()
    fun showSearchResults(result: SearchItem.SearchResult)
    fun openRelease(data: ReleaseData, replaceScreen: Boolean = false)
    /**
     * Exposed on the interface, so callers can replace the current screen with any Screen
     * directly.
     */
    fun replaceScreen(screen: Screen)
    fun openDiscover()
    fun openArtist(artistId: String, artistName: String)
    fun openPlaylists()
    fun openBrowseByAlbum()
}
