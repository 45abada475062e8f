/*
 * Routes a fragment's navigation requests to screens. Most methods pass a screen object to the
 * inherited replaceScreen, while openDownloads, openSubscription and openBarcodeScanner go through
 * the details navigator from WebcastDetailsProvider instead. Two methods act on Android directly:
 * openPlayerWithTracks runs a fragment transaction and openExternalUrl starts a view intent. The
 * fragment is read as nullable, so those direct calls do nothing once it is gone.
 */
package app.stash.di

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.mvi.ScreenNavigator
import app.nav.screens.LibraryScreens
import app.nav.screens.MiscScreens
import app.nav.screens.PlaylistScreens
import app.nav.screens.ReviewScreens
import app.provider.WebcastDetailsProvider
import app.stash.addToPlaylist.AddToPlaylistFragment
import app.viewall.ViewAllMode
import app.webcast.WebcastData
import app.tags.FragmentTags
import logging.Logger
import net.bravatec.livephish.R
import playlists.PlaylistData
import java.lang.ref.WeakReference

/**
 * Implements FragmentRouterContract on top of ScreenNavigator, which gets the weak fragment
 * reference; fullScreenRouterProvider supplies a second navigator, details, used by three methods.
 */
internal class FragmentRouter(
    weakFragment: WeakReference<Fragment>,
    private val fullScreenRouterProvider: WebcastDetailsProvider
) : ScreenNavigator(weakFragment), FragmentRouterContract {

    override fun openLibrary() {
        replaceScreen(LibraryScreens.PlaylistsScreen())
    }

    override fun openSearch() {
        replaceScreen(LibraryScreens.WebcastsScreen())
    }

    override fun openMyStash() {
        replaceScreen(MiscScreens.ModeScreen(ViewAllMode.MyStashShowsAndAlbums))
    }

    override fun openRelease(releaseId: String) {
        replaceScreen(ReviewScreens.ReleaseScreen(releaseId))
    }

    override fun openPlaybackOptions() {
        // Goes through dispatch and navigateTo rather than replaceScreen like its neighbours.
        dispatch { it.navigateTo(MiscScreens.PlayerScreen()) }
    }

    override fun openShow(data: WebcastData) {
        replaceScreen(LibraryScreens.WebcastPlayerScreen(data))
    }

    override fun openPlaylistData(playlistData: PlaylistData) {
        // Only playlistId is passed on; the other PlaylistData fields are not used.
        replaceScreen(PlaylistScreens.SharedPlaylistScreen(playlistData.playlistId))
    }

    override fun openDownloads() {
        fullScreenRouterProvider.details.navigateTo(MiscScreens.InfoScreen())
    }

    override fun openPlayerWithTracks(tracksIds: List<String>) {
        // Uses the activity's fragment manager, not the fragment's child manager, so the
        // replacement fills R.id.player_container in the activity; a null fragment or activity
        // skips it.
        this.fragment?.activity?.supportFragmentManager?.let {
            val tag = FragmentTags.tagFor(AddToPlaylistFragment::class)
            // The same tag names both the fragment and its back stack entry, so going back removes
            // this AddToPlaylistFragment again.
            it.beginTransaction()
                .replace(
                    R.id.player_container,
                    AddToPlaylistFragment.newInstance(tracksIds),
                    tag
                )
                .addToBackStack(tag)
                .commit()
        }
    }

    override fun openExternalUrl(url: Uri) {
        // With no app able to view the URI, startActivity throws ActivityNotFoundException, which
        // is only logged, so the call returns quietly.
        try {
            this.fragment?.startActivity(
                Intent(Intent.ACTION_VIEW, url
                )
            )
        } catch (e: ActivityNotFoundException) {
            Logger.e(e, "Error while trying to open url: $url")
        }
    }

    override fun openWebcast(webcastData: WebcastData) {
        // Only the webcast id reaches the screen.
        replaceScreen(LibraryScreens.WebcastScreen(webcastData.id))
    }

    override fun openPlaylistById(playlistId: String) {
        replaceScreen(PlaylistScreens.PlaylistScreen(playlistId))
    }

    override fun openSubscription() {
        fullScreenRouterProvider.details.navigateTo(LibraryScreens.OfflineScreen())
    }

    override fun openSettings() {
        replaceScreen(LibraryScreens.QueueScreen())
    }

    /**
     * On the main router, over the tabs: the scanner hands its result to MainActivity's listener
     * there.
     */
    override fun openBarcodeScanner() {
        fullScreenRouterProvider.details.navigateTo(LibraryScreens.BarcodeScannerScreen())
    }

}
