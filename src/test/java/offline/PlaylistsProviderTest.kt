package offline

import android.net.Uri
import app.container.PlaylistContainer
import app.di.component.SingletonC
import backend.BackendTest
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
 * J30: the user's playlists, saved on the stand-in server and synced into the offline library by
 * the catalogue repository, are what the manifest's playlists provider answers.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsProviderTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val component get() = app.generatedComponent() as SingletonC

    private fun <T> call(block: ((T) -> Unit, (String) -> Unit) -> Unit): T = await {
        suspendCoroutine { c -> block({ c.resumeWith(Result.success(it)) }, { c.resumeWith(Result.failure(AssertionError(it))) }) }
    }

    private fun rows(uri: Uri, where: String?, column: String): List<String> =
        app.contentResolver.query(uri, null, where, null, null)!!.use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getString(cursor.getColumnIndexOrThrow(column))) }
        }

    @Test
    fun providerAnswersWithTheSavedPlaylistsAndTheirTracks() {
        await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        val repository = component.offline.catalogRepository.get()
        val drive = call<PlaylistContainer> { ok, fail -> repository.createPlaylist(this, "Drive home", { ok(it) }, { fail(it.message) }) }
        call<PlaylistContainer> { ok, fail -> repository.appendTracksToPlaylist(this, drive.id, arrayOf("1011", "1023"), { ok(it) }, { fail(it.message) }) }
        call<PlaylistContainer> { ok, fail -> repository.createPlaylist(this, "Rainy day", { ok(it) }, { fail(it.message) }) }
        call<ArrayList<PlaylistContainer>> { ok, fail -> repository.loadPlaylists(this, { ok(it) }, { fail(it.message) }) }

        val titles = rows(PlaylistsProvider.PLAYLISTS_URI, "user_login = 'listener@example.com'", "title")
        assertEquals(listOf("Drive home", "Rainy day"), titles.sorted())
        val tracks = rows(PlaylistsProvider.TRACKS_URI, "playlist_id = ${drive.id}", "track_id")
        assertEquals(listOf("1011", "1023"), tracks.sorted())
    }

    @Test
    fun unknownPathsAnswerNothing() {
        assertNull(app.contentResolver.query(Uri.withAppendedPath(PlaylistsProvider.AUTHORITY_URI, "users"), null, null, null, null))
        assertTrue(app.contentResolver.query(PlaylistsProvider.PLAYLISTS_URI, null, null, null, null)!!.use { it.count == 0 })
    }
}
