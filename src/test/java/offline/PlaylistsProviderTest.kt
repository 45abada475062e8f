/*
 * Checks the app's playlists content provider from end to end. Playlists are saved through the
 * catalog repository, and the stash's playlists list is opened and waited on. Then rows are read
 * back through the ContentResolver by URI and selection. The call helper turns the repository's
 * success and failure callbacks into a single returned value or a thrown AssertionError. The rows
 * helper runs one query and collects one named column. The reads must come after the wait on the
 * list, or they would run before the playlists reach the provider.
 */
package offline

import android.net.Uri
import app.container.PlaylistContainer
import app.di.component.SingletonC
import backend.BackendTest
import com.github.terrakok.cicerone.androidx.FragmentScreen
import net.bravatec.livephish.ui.stash.playlists.PlaylistsFragment
import playlists.PlaylistUi
import stash.StashScreen
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.core.PlaylistsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.suspendCoroutine

/**
 * From the launcher: the listener signs in, saves two playlists (the app's repository, as add
 * to playlist does) and opens the playlists list on My Stash, which syncs them into the offline
 * library; the app then reads them and their tracks through the ContentResolver from the
 * manifest's playlists provider.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsProviderTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val component get() = app.generatedComponent() as SingletonC

    /**
     * The ok callback resumes the coroutine with the value, and fail resumes it with an
     * AssertionError that carries the message, so a repository failure fails the test with that
     * text.
     */
    private fun <T> call(block: ((T) -> Unit, (String) -> Unit) -> Unit): T = await {
        suspendCoroutine { c -> block({ c.resumeWith(Result.success(it)) }, { c.resumeWith(Result.failure(AssertionError(it))) }) }
    }

    /**
     * The query has no projection and no selection arguments, and !! fails the test on a null
     * cursor. The use block closes the cursor, and getColumnIndexOrThrow fails on a missing
     * column. Values come back in cursor order, so callers sort them before comparing.
     */
    private fun rows(uri: Uri, where: String?, column: String): List<String> =
        app.contentResolver.query(uri, null, where, null, null)!!.use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getString(cursor.getColumnIndexOrThrow(column))) }
        }

    @Test
    fun providerAnswersWithTheSavedPlaylistsAndTheirTracks() {
        val main = StashScreen.open()
        val repository = component.offline.catalogRepository.get()
        // The id of "Drive home" is kept for the later tracks query by playlist_id.
        val drive = call<PlaylistContainer> { ok, fail -> repository.createPlaylist(this, "Drive home", { ok(it) }, { fail(it.message) }) }
        call<PlaylistContainer> { ok, fail -> repository.appendTracksToPlaylist(this, drive.id, arrayOf("1011", "1023"), { ok(it) }, { fail(it.message) }) }
        call<PlaylistContainer> { ok, fail -> repository.createPlaylist(this, "Rainy day", { ok(it) }, { fail(it.message) }) }
        PlaylistUi.open(main, FragmentScreen { PlaylistsFragment.newInstance() })
        // This waits until "Rainy day", the last playlist saved, shows in the list before anything
        // is read.
        PlaylistUi.until<PlaylistsFragment>(main) { "Rainy day" in PlaylistUi.texts(PlaylistUi.list(it)) }

        // Only the signed-in listener's rows are selected, and the result is sorted because the
        // provider's order is not asserted.
        val titles = rows(PlaylistsProvider.PLAYLISTS_URI, "user_login = 'listener@example.com'", "title")
        assertEquals(listOf("Drive home", "Rainy day"), titles.sorted())
        val tracks = rows(PlaylistsProvider.TRACKS_URI, "playlist_id = ${drive.id}", "track_id")
        assertEquals(listOf("1011", "1023"), tracks.sorted())
    }

    @Test
    fun unknownPathsAnswerNothing() {
        // A path the provider does not match returns a null cursor rather than throwing.
        assertNull(app.contentResolver.query(Uri.withAppendedPath(PlaylistsProvider.AUTHORITY_URI, "users"), null, null, null, null))
        // No playlists are saved in this test, so the unfiltered query returns an empty cursor
        // rather than null.
        assertTrue(app.contentResolver.query(PlaylistsProvider.PLAYLISTS_URI, null, null, null, null)!!.use { it.count == 0 })
    }
}
