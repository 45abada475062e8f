package watch.root

import androidx.fragment.app.Fragment
import app.browse.artists.BrowseArtistData
import app.mvi.ScreenNavigator
import app.nav.screens.ArtistScreens
import app.nav.screens.MiscScreens
import app.nav.screens.ReviewScreens
import app.provider.WebcastDetailsProvider
import app.release.ReleaseData
import app.section.SectionTypes
import app.viewall.ViewAllMode
import java.lang.ref.WeakReference
import sections.Section

internal class DefaultBrowseVideosNavigator(
    weakFragment: WeakReference<Fragment>,
    private val routerProvider: WebcastDetailsProvider
) : ScreenNavigator(weakFragment), BrowseVideosNavigator {

    // A video row opens the video player (an activity over the tabs: a forward, which starts it).
    override fun openRelease(data: ReleaseData) = dispatch { it.navigateTo(ReviewScreens.VideoPlayerScreen(data.id)) }

    override fun openArtistVideos(data: BrowseArtistData) =
        replaceScreen(ArtistScreens.ArtistInfoScreen(data.artistId, data.artistName))

    override fun openSection(section: Section) {
        // Only recently added videos have a view-all list; the artists shelf shows them all.
        if (section == SectionTypes.RecentlyAdded) {
            replaceScreen(MiscScreens.ModeScreen(ViewAllMode.WatchRecentlyAdded))
        }
    }

    override fun openSettings() = replaceScreen(MiscScreens.PlayerScreen())

    override fun openPlans() = routerProvider.details.navigateTo(MiscScreens.InfoScreen())

    override fun navigateBack() = dispatch { it.back() }
}
