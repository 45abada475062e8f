/*
 * Declares the navigation actions a fragment can ask for, so callers depend on this interface
 * while FragmentRouterModule injects FragmentRouter as its implementation.
 */
package app.stash.di

import android.net.Uri
import app.webcast.WebcastData
import playlists.PlaylistData

interface FragmentRouterContract {

    fun openLibrary()

    fun openSearch()

    fun openMyStash()

    fun openRelease(releaseId: String)

    fun openPlaybackOptions()

    fun openShow(data: WebcastData)

    fun openPlaylistData(playlistData: PlaylistData)

    fun openDownloads()

    fun openPlayerWithTracks(tracksIds: List<String>)

    /**
     * FragmentRouter logs a missing handler for the URI instead of throwing.
     */
    fun openExternalUrl(url: Uri)

    fun openWebcast(webcastData: WebcastData)

    fun openPlaylistById(playlistId: String)

    fun openSubscription()

    fun openSettings()

    fun openBarcodeScanner()
}
