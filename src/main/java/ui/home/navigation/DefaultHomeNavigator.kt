/*
 * Turns home screen actions into navigation. Most actions replace the screen through the inherited
 * replaceScreen. The full-screen player goes through the details router, and back shows a
 * ProposalDialog. The fragment is held weakly, so actions that need it do nothing once it is gone.
 */
package ui.home.navigation

import androidx.fragment.app.Fragment
import app.mvi.ScreenNavigator
import app.nav.screens.MiscScreens
import app.nav.screens.ReviewScreens
import app.nav.screens.TopSongsScreens
import app.provider.WebcastDetailsProvider
import app.release.ReleaseData
import feed.HeaderStyles
import sections.Section
import app.viewall.ViewAllMode
import purchase.proposal.ProposalDialog
import java.lang.ref.WeakReference

internal class DefaultHomeNavigator(
    weakFragment: WeakReference<Fragment>,
    private val routerProvider: WebcastDetailsProvider
) : ScreenNavigator(weakFragment), HomeNavigator {

    override fun openFullScreenPlayer() = routerProvider.details.navigateTo(MiscScreens.InfoScreen())

    override fun openAlbum(data: ReleaseData) =
        replaceScreen(ReviewScreens.ReleaseScreen(data.id))

    override fun openSearch() = replaceScreen(
        MiscScreens.PlayerScreen()
    )

    override fun navigateBack() {
        // The dialog is shown only while the fragment is still alive and attached; otherwise back
        // does nothing.
        fragment?.takeIf { it.isAdded }?.let { ProposalDialog.show(it.parentFragmentManager) }
    }

    override fun openSection(section: Section) {
        // The three fixed headers yield a ViewAllMode, which is opened in a ModeScreen. TopSongs
        // navigates by itself and yields null, and any other section does nothing.
        when (section) {
            HeaderStyles.Featured -> ViewAllMode.HomeFeatured
            HeaderStyles.MostPopular -> ViewAllMode.HomeMostPopular
            HeaderStyles.RecentlyAdded -> ViewAllMode.HomeRecentlyAdded
            is HeaderStyles.TopSongs -> {
                replaceScreen(TopSongsScreens.TopSongsScreen())
                null
            }
            else -> null
        }?.let { mode -> replaceScreen(MiscScreens.ModeScreen(mode)) }
    }

    override fun notifyRootFragmentCreated() {
        dispatch { it.sendResult("RootFragmentCreated", Unit) }
    }
}
