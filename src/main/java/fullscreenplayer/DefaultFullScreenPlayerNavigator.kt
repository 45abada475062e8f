/*
 * Turns full-screen player requests into fragment transactions and router navigation, all starting
 * from the fragment that ScreenNavigator holds weakly. Each public method reads `fragment` first
 * and does nothing if it is gone. Track and list screens go through fragment managers with tags
 * derived from the class. Releases go through the activity's router when the activity is a
 * SourceProvider. close only shows ProposalDialog, and only while the fragment is added.
 */
package fullscreenplayer

import androidx.fragment.app.Fragment
import app.mvi.ScreenNavigator
import app.provider.SourceProvider
import app.stash.addToPlaylist.AddToPlaylistFragment
import app.nav.screens.ReviewScreens
import purchase.proposal.ProposalDialog
import app.tags.FragmentTags
import net.bravatec.livephish.R
import navigation2.DefaultRouter
import net.bravatec.livephish.ui.player.list.TrackListFragment
import java.lang.ref.WeakReference

class DefaultFullScreenPlayerNavigator(
    weakFragment: WeakReference<Fragment>
) : ScreenNavigator(weakFragment), FullScreenPlayerNavigator {

    private fun withPlayableItem(action: (DefaultRouter) -> Unit) {
        val fragment = fragment ?: return
        val fragmentManager = fragment.activity?.supportFragmentManager ?: return
        fragmentManager.executePendingTransactions()
        (fragment?.activity as? SourceProvider)?.source?.streamInfo?.let { action(it) }
    }

    override fun openTrack(trackId: String) {
        val fragment = fragment ?: return
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
            val tag = FragmentTags.tagOf(AddToPlaylistFragment::class)
            // The back stack entry reuses the tag, so pressing back pops this playlist fragment.
            fragmentManager.beginTransaction()
                .replace(R.id.player_container, AddToPlaylistFragment.newInstance(listOf(trackId)), tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    override fun showPlayerList() {
        val fragment = fragment ?: return
        val fragmentManager = fragment.childFragmentManager
        TrackListFragment.newInstance()
            .show(fragmentManager, FragmentTags.tagOf(TrackListFragment::class))
    }

    override fun openRelease(releaseId: String) {
        val fragment = fragment ?: return
        val fragmentManager = fragment.activity?.supportFragmentManager ?: return
        // Flushes queued transactions first, so navigation starts from the activity's settled
        // fragment state.
        fragmentManager.executePendingTransactions()
        (fragment?.activity as? SourceProvider)?.source?.streamInfo
            ?.navigateTo(ReviewScreens.ReleaseScreen(releaseId))
    }

    override fun close() {
        fragment?.takeIf { it.isAdded }?.let {
            ProposalDialog.show(it.parentFragmentManager)
        }
    }
}
