/*
 * Turns release-detail navigation requests into screen changes by three routes. The first is
 * replaceScreen from the ScreenNavigator base, for screens that replace the current one in place.
 * The second is a fragment transaction on the activity's fragment manager, for the add-to-playlist
 * view. The third is the provider's details router, for the options and upgrade screens. The host
 * fragment is held only weakly, so the fragment-based routes do nothing once it has been
 * collected.
 */
package app.release2

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.mvi.ScreenNavigator
import app.nav.screens.MiscScreens
import app.nav.screens.PlaylistScreens
import app.nav.screens.ReviewScreens
import app.provider.WebcastDetailsProvider
import app.release.ReleaseData
import app.stash.addToPlaylist.AddToPlaylistFragment
import app.tags.FragmentTags
import java.lang.ref.WeakReference
import net.bravatec.livephish.R

internal class DefaultReleaseDetailsNavigator(
    fragmentReference: WeakReference<Fragment>,
    private val fullScreenRouterProvider: WebcastDetailsProvider
) : ScreenNavigator(fragmentReference), ReleaseDetailsNavigator {

    override fun openArtist(releaseId: String) =
        replaceScreen(ReviewScreens.VideoPlayerScreen(releaseId))

    override fun openRelease(releaseId: String) =
        replaceScreen(ReviewScreens.ReleaseInfoScreen(releaseId))

    override fun openShow(releaseId: String) =
        replaceScreen(ReviewScreens.ReleaseScreen(releaseId))

    override fun goBack() {
        // Only a fragment that is still attached has a parent fragment manager to go back in
        fragment
            ?.takeIf { it.isAdded }
            ?.parentFragmentManager
            ?.popBackStack()
    }

    override fun openTrackList(tracksIds: List<String>) {
        // Returns without committing anything if the fragment is gone or no longer has an
        // activity.
        val fragment = fragment ?: return
        val activity = fragment.activity ?: return
        val fragmentTag = FragmentTags.tagFor(AddToPlaylistFragment::class)
        activity.supportFragmentManager.commit {
            replace(
                R.id.player_container,
                AddToPlaylistFragment.newInstance(tracksIds),
                fragmentTag
            )
            // The back stack entry uses the same tag as the fragment, so a back press pops the
            // playlist picker and restores what player_container held before.
            addToBackStack(fragmentTag)
        }
    }

    /**
     * This goes through the provider's router instead of the held fragment, so it works even after
     * the weak reference is cleared.
     */
    override fun showOptions(data: ReleaseData) {
        fullScreenRouterProvider.details.navigateTo(ReviewScreens.AddReviewScreen(data))
    }

    override fun openPlaylist(playlistId: String) {
        replaceScreen(PlaylistScreens.SharedPlaylistScreen(playlistId))
    }

    override fun openUpgrade() = fullScreenRouterProvider.details.navigateTo(MiscScreens.InfoScreen())
}
