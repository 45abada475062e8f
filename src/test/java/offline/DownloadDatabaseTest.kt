/*
 * Exercises the download database as the app's DI module builds it, through its queue and download
 * DAOs. Tests store playlists and tracks under a user, change one track's offline state, and read
 * it back through queries that filter by state and user. Each test instance gets its database from
 * the provider, and @After closes it.
 */
package offline

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.db.model.DBPlaylist
import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel
import app.db.model.OfflineState
import app.db.model.PlaylistAccess
import kotlinx.coroutines.runBlocking
import net.bravatec.downloaddatabase.db.DownloadDatabase
import net.bravatec.downloaddatabase.db.DownloadDatabaseModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadDatabaseTest {
    private val db: DownloadDatabase =
        DownloadDatabaseModule.provideDownloadDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    /**
     * Only the id, the title and the initial NotLoaded state matter to these tests; the other
     * positional fields are fixed filler.
     */
    private fun track(id: String) = DBTrack(
        id, "Title $id", null, 120, 7, null, "Artist", "a1", null, null, null,
        "Venue", "City", "ST", null, "Show", OfflineState.NotLoaded, false,
    )

    @Test
    fun playlistTracksAreStoredAndTheirDownloadStateRecorded() = runBlocking {
        val tracks = db.queueDao()
        // The playlist row for p1 under user@x is written before its tracks are inserted.
        db.downloadDao().upsert(listOf(DBPlaylist("p1", "Mix", 240, 2, null, null)), "user@x")
        tracks.insertPlaylistTracksIgnore(
            listOf("t1", "t2").map { DBTrackWithBusinessModel(track(it), PlaylistAccess.Subscription) }, "p1", "user@x",
        )
        // Only t1 becomes Loaded, so t2 stays NotLoaded for the state query below.
        tracks.updateOfflineState("t1", OfflineState.Loaded)

        val loaded = tracks.getTracksByOfflineStateAndUser(OfflineState.Loaded, "user@x")
        assertEquals(listOf("t1"), loaded.map { it.dbTrack.trackId })
        // The access model stored with the track comes back joined to it.
        assertEquals(PlaylistAccess.Subscription, loaded.single().businessModel)
        assertEquals(listOf("t2"), tracks.getTrackIdsByOfflineStates(listOf(OfflineState.NotLoaded)))
        // Both inserted tracks are linked to p1 for this user.
        assertEquals(2, db.downloadDao().getPlaylistWithBusinessModels("p1", "user@x")!!.trackList.size)
    }

    @Test
    fun anotherUsersTracksAreNotListed() = runBlocking {
        db.queueDao().insertPlaylistTracksIgnore(
            listOf(DBTrackWithBusinessModel(track("t9"), PlaylistAccess.Purchased)), "p2", "other@x",
        )
        db.queueDao().updateOfflineState("t9", OfflineState.Loaded)
        // t9 is Loaded but belongs to other@x, so the user filter excludes it.
        assertEquals(0, db.queueDao().getTracksByOfflineStateAndUser(OfflineState.Loaded, "user@x").size)
        // An unknown id yields null rather than an exception.
        assertNull(db.queueDao().getTrackById("missing"))
    }
}
