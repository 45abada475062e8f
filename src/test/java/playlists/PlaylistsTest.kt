package playlists

import android.view.View
import android.widget.EditText
import app.editplaylist.EditPlaylistFragment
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
import playlists.PlaylistUi.tapMenu
import playlists.PlaylistUi.texts
import playlists.PlaylistUi.until
import stash.StashScreen

/**
 * J20 (playlists) from the launcher: on My Stash, two tracks are added to a new playlist, which
 * the playlists list then shows; its row opens its details, which list its tracks; its edit screen
 * renames it and closes on Save. Add to playlist and the list are opened on the tab's own router (the app opens
 * add to playlist from a track's menu on the release page, in pending/, and the list from My Stash's
 * playlists header, shown to subscribers).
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

        list(playlists).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = until<PlaylistDetailsFragment>(main) { "Tidewater" in texts(list(it)) }
        assertTrue(texts(list(details)).containsAll(listOf("Road trip", "Silver Morning", "Tidewater")))

        // Renamed on its edit screen, which closes on Save.
        details.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.edit_playlist)
        val edit = until<EditPlaylistFragment>(main) { "Tidewater" in texts(list(it)) }
        edit.requireView().findViewById<EditText>(R.id.input_playlist_name)!!.setText("Night drive")
        edit.requireView().findViewById<View>(R.id.btn_save)!!.performClick()
        until<StashFragment>(main)
        open(main, FragmentScreen { PlaylistsFragment.newInstance() })
        until<PlaylistsFragment>(main) { "Night drive" in texts(list(it)) }
    }
}
