/*
 * Robolectric tests of the playlist rules against the backend test server: a new playlist whose
 * name clashes with an existing one, a rename that changes only letter case, a delete of a
 * playlist the server no longer has, and a parcel round trip. Each test opens My Stash and builds
 * its playlist through the catalog repository's callback API, wrapped by `call`, instead of
 * through the UI. Screens are then routed with PlaylistUi.open and awaited with until. Views are
 * tapped by id, and the main looper is settled before anything is asserted.
 */
package playlists

import android.os.Parcel
import android.view.View
import app.catalog2.Playlist
import android.widget.EditText
import app.container.PlaylistContainer
import app.core.ErrorHandler
import app.core.ValueCallback
import app.di.component.SingletonC
import app.editplaylist.EditPlaylistFragment
import app.nav.screens.PlaylistScreens
import app.playlist.PlaylistDetailsFragment
import app.stash.addToPlaylist.AddToPlaylistFragment
import app.ui.sort.ConfirmationDialog
import backend.BackendTest
import com.github.terrakok.cicerone.androidx.FragmentScreen
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.stash.StashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playlists.PlaylistUi.list
import playlists.PlaylistUi.open
import playlists.PlaylistUi.tapMenu
import playlists.PlaylistUi.texts
import playlists.PlaylistUi.until
import stash.StashScreen

/** The playlists' rules: a name already taken, a delete the server refuses. */
@RunWith(RobolectricTestRunner::class)
class PlaylistRulesTest : BackendTest() {

    /**
     * The repository is fetched from the application's generated singleton component on every
     * call.
     */
    private fun repository(): CatalogRepository =
        ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).offline.catalogRepository.get()

    /** Runs one of the repository's callback calls and waits for its answer. */
    private fun <T> call(main: MainActivity, request: (ValueCallback<T>, ErrorHandler) -> Unit): T? {
        // Only the success callback fills result, but both callbacks set done. An error and a
        // request that answers within neither callback before the deadline both come back as null.
        var result: T? = null
        var done = false
        request(ValueCallback { result = it; done = true }, ErrorHandler { done = true })
        // Waits at most 10 seconds. Settling the main looper in 20 ms slices lets posted work run
        // between checks of done.
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) start.MainScreen.settle(main, 20)
        return result
    }

    /**
     * Creates the playlist, then appends the tracks to the returned id. The `!!` on each step
     * turns a failed or timed-out request into an immediate test failure. The container returned
     * is the one from the append.
     */
    private fun newPlaylist(main: MainActivity, name: String, trackIds: Array<String>): PlaylistContainer {
        val made = call<PlaylistContainer>(main) { ok, err -> repository().createPlaylist(this, name, ok, err) }!!
        return call<PlaylistContainer>(main) { ok, err -> repository().appendTracksToPlaylist(this, made.id, trackIds, ok, err) }!!
    }

    /**
     * The existing name "Road trip" and the typed "road TRIP" differ only in case. A
     * ConfirmationDialog must appear, and the server must still hold one playlist with only its
     * first track, so neither a new playlist nor track 1012 was added.
     */
    @Test
    fun addingToANewPlaylistWithATakenNameAsksFirst() {
        val main = StashScreen.open()
        until<StashFragment>(main)
        newPlaylist(main, "Road trip", arrayOf("1011"))

        open(main, FragmentScreen { AddToPlaylistFragment.newInstance(listOf("1012")) })
        // Waits until the picker's list shows the existing playlist before tapping New.
        val add = until<AddToPlaylistFragment>(main) { "Road trip" in texts(list(it)) }
        add.requireView().findViewById<View>(R.id.btn_new)!!.performClick()
        add.requireView().findViewById<EditText>(R.id.input_playlist_name)!!.setText("road TRIP")
        add.requireView().findViewById<View>(R.id.btn_done)!!.performClick()
        start.MainScreen.settle(main, 500)

        assertNotNull(add.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().singleOrNull())
        val lists = call<ArrayList<PlaylistContainer>>(main) { ok, err -> repository().loadPlaylists(this, ok, err) }!!
        assertEquals(listOf("Road trip" to 1), lists.map { it.name to it.tracks.size })
    }

    /**
     * A rename that changes only letter case must reach the server rather than be held back as a
     * clash with the playlist's own name.
     */
    @Test
    fun aPlaylistRenamedToItsOwnNameInOtherLettersIsSaved() {
        val main = StashScreen.open()
        until<StashFragment>(main)
        val road = newPlaylist(main, "Road trip", arrayOf("1011"))
        open(main, PlaylistScreens.PlaylistScreen(road.id))
        val edit = until<EditPlaylistFragment>(main) { "Silver Morning" in texts(list(it)) }
        edit.requireView().findViewById<EditText>(R.id.input_playlist_name)!!.setText("Road Trip")
        edit.requireView().findViewById<View>(R.id.btn_save)!!.performClick()
        // Passes only once the server's set of names is exactly the new spelling, with no copy
        // left under the old one.
        StashScreen.until { PlaylistUi.stored(server).keys == setOf("Road Trip") }
        assertEquals(setOf("Road Trip"), PlaylistUi.stored(server).keys)
    }

    /**
     * The playlist is removed through the repository first, so the delete chosen from the menu
     * fails on the server. The test expects a ConfirmationDialog under the details screen, and the
     * details screen must stay on top.
     */
    @Test
    fun aDeleteTheServerRefusesShowsTheErrorAndKeepsThePlaylist() {
        val main = StashScreen.open()
        until<StashFragment>(main)
        val road = newPlaylist(main, "Road trip", arrayOf("1011", "1012"))
        open(main, PlaylistScreens.SharedPlaylistScreen(road.id))
        val details = until<PlaylistDetailsFragment>(main) { "Tidewater" in texts(list(it)) }

        // Deleted meanwhile elsewhere: the server no longer knows the playlist.
        call<PlaylistContainer>(main) { ok, err -> repository().deletePlaylist(this, road.id, listOf("1011", "1012"), ok, err) }
        details.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.delete_playlist)
        // Settles for a full second so that the failed request and any dialog or navigation it
        // triggers have run before the assertions.
        start.MainScreen.settle(main, 1000)

        assertTrue(details.childFragmentManager.fragments.any { it is ConfirmationDialog })
        assertTrue(start.MainScreen.top(main) is PlaylistDetailsFragment)
    }

    @Test
    fun aPlaylistReadBackFromAParcelKeepsItsTracksAndLink() {
        val main = StashScreen.open()
        until<StashFragment>(main)
        // Converts the created container to the parcelable Playlist form that the round trip
        // writes.
        val road = (newPlaylist(main, "Road trip", arrayOf("1011", "1012")) as PlaylistApi).toPlaylistDetails("")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(road, 0)
        // Rewinds to the start. Without this, the read would begin where the write ended.
        parcel.setDataPosition(0)
        // Playlist's own class loader is passed so the parcel can instantiate the class it wrote.
        val back = parcel.readParcelable<Playlist>(Playlist::class.java.classLoader)!!
        parcel.recycle()
        assertEquals(listOf("1011", "1012"), back.tracks.map { it.id })
        // Beyond the ids, the whole track list and the shortened link must compare equal after
        // being read back.
        assertEquals(road.tracks, back.tracks)
        assertEquals(road.shortenedLink, back.shortenedLink)
    }
}
