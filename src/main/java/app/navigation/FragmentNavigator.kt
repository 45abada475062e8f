/*
 * Implements ScreenNavigator by turning each typed navigation call into a concrete screen object
 * and passing it to the base navigator's replaceScreen or openScreen. The fragment reaches the
 * base class only as a WeakReference. The context is used only to resolve the title of the album
 * browsing screen.
 */
package app.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import app.nav.screens.CatalogScreens
import app.nav.screens.MiscScreens
import app.nav.screens.ReviewScreens
import app.release.ReleaseData
import app.mvi.ScreenNavigator as BaseNavigator
import net.bravatec.livephish.R
import search.adapter.SearchItem
import java.lang.ref.WeakReference

/**
 * Every method goes through replaceScreen, except openRelease when its flag is false.
 */
internal class FragmentNavigator(
    weakFragment: WeakReference<Fragment>,
    private val context: Context
) : BaseNavigator(weakFragment), ScreenNavigator {

    override fun openHome() {
        replaceScreen(CatalogScreens.ArtistsListScreen())
    }

    override fun openFavorites() {
        replaceScreen(CatalogScreens.YearsListScreen())
    }

    /**
     * The sub-results are copied into a new ArrayList, so the screen gets its own list instead of
     * the result's.
     */
    override fun showSearchResults(result: SearchItem.SearchResult) {
        replaceScreen(
            CatalogScreens.ManualSearchScreen(
                result.title,
                ArrayList(result.subResults)
            )
        )
    }

    /**
     * The settings entry opens PlayerScreen; the screen chosen here decides where this call lands.
     */
    override fun openSettings() {
        replaceScreen(MiscScreens.PlayerScreen())
    }

    /**
     * The flag defaults to false in the interface, so callers that omit it get openScreen.
     */
    override fun openRelease(data: ReleaseData, replaceScreen: Boolean) {
        val screen = ReviewScreens.ReleaseScreen(data.id)
        // When the flag is false the screen is opened with openScreen; otherwise it replaces the
        // current one.
        if (!replaceScreen) {
            openScreen(screen)
        } else {
            replaceScreen(screen)
        }
    }

    override fun openDiscover() {
        replaceScreen(CatalogScreens.ToursListScreen())
    }

    override fun openArtist(artistId: String, artistName: String) {
        replaceScreen(CatalogScreens.ArtistDetailScreen(artistId, artistName))
    }

    override fun openPlaylists() {
        replaceScreen(CatalogScreens.SongsListScreen())
    }

    override fun openBrowseByAlbum() {
        // The title string is resolved each time this is called, using the injected context.
        replaceScreen(CatalogScreens.AlbumScreen(context.getString(R.string.browse_by_album)))
    }
}
