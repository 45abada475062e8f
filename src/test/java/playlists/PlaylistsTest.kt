package playlists

import android.view.View
import android.widget.EditText
import app.nav.screens.PlaylistScreens
import app.playlist.PlaylistDetailsFragment
import app.stash.addToPlaylist.AddToPlaylistFragment
import backend.BackendTest
import com.github.terrakok.cicerone.androidx.FragmentScreen
import feed.PlaylistItemData
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.ui.stash.playlists.MyPlaylistsViewModel
import net.bravatec.livephish.ui.stash.playlists.PlaylistsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playlists.PlaylistUi.list
import playlists.PlaylistUi.open
import playlists.PlaylistUi.texts
import playlists.PlaylistUi.until
import stash.StashScreen

/**
 * J20 (playlists) from the launcher: on My Stash, two tracks are added to a new playlist, which
 * the playlists list then shows; its details list its tracks. The My Stash links to these screens
 * go through the stash part's router (app.stash.di.FragmentRouter), not yet in the build, so the
 * screens are opened on the tab's own router as that router does.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest : BackendTest() {

    @Test
    fun aNewPlaylistIsListedAndShowsItsTracks() {
        val main = StashScreen.open()
        until<StashFragment>(main)

        open(main, FragmentScreen { AddToPlaylistFragment.newInstance(listOf("1011", "1012")) })
        val add = until<AddToPlaylistFragment>(main)
        add.requireView().findViewById<View>(R.id.btn_new)!!.performClick()
        add.requireView().findViewById<EditText>(R.id.input_playlist_name)!!.setText("Road trip")
        add.requireView().findViewById<View>(R.id.btn_done)!!.performClick()
        until<StashFragment>(main)

        open(main, FragmentScreen { PlaylistsFragment.newInstance() })
        val playlists = until<PlaylistsFragment>(main) { "Road trip" in texts(list(it)) }
        val state = playlists.viewModel.state.value as MyPlaylistsViewModel.PlaylistsState.LoadedData
        val road = (state.data.single() as PlaylistItemData).playlist
        assertEquals(2, road.trackCount)

        open(main, PlaylistScreens.SharedPlaylistScreen(road.playlistId))
        val details = until<PlaylistDetailsFragment>(main) { "Tidewater" in texts(list(it)) }
        assertTrue(texts(list(details)).containsAll(listOf("Road trip", "Silver Morning", "Tidewater")))
    }
}
