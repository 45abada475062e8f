/*
 * Runs PlaybackStateDatabase in memory and checks its two DAOs. The queue DAO stores each track
 * with two order values and reads the queue back in either order. The history DAO stores play
 * times per user, and a list of its tracks can be deleted to trim the history. Main-thread queries
 * are allowed because the tests call the DAOs from runBlocking on the test thread.
 */
package offline

import androidx.room.Room
import app.history.HistoryTrack
import app.queue.QueueTrack
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.bravatec.queue.common.PlaybackStateDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PlaybackStateDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PlaybackStateDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * original and exposed are the track's positions in the two orders. Date(1000) lets a test
     * check that the date survives storage.
     */
    private fun queued(id: String, original: Int, exposed: Int) = QueueTrack(
        0, id, "c1", null, 0, "label", true, "Title $id", "sub", "desc", "art", 60, Date(1000), null,
        null, null, null, null, "a1", "Artist", null, null, original, exposed, "user@x",
    )

    /**
     * at is the play time, so a larger value means a later play.
     */
    private fun played(id: String, at: Long) = HistoryTrack(
        id, "c1", 0, "label", true, "Title $id", "art", 60, null, null, null, null, null, null, "a1", "Artist", "user@x", at,
    )

    @Test
    fun queueKeepsBothOrdersPerUser() = runBlocking {
        // t1 is first in the original order and second in the exposed order, and t2 the reverse,
        // so the two queries must return opposite lists.
        db.queueDao().insertAll(listOf(queued("t1", 0, 1), queued("t2", 1, 0)))
        assertEquals(listOf("t1", "t2"), db.queueDao().getOriginalQueue("user@x").map { it.trackId })
        assertEquals(listOf("t2", "t1"), db.queueDao().getExposedQueue("user@x").map { it.trackId })
        assertEquals(Date(1000), db.queueDao().getOriginalQueue("user@x").first().publishDate)
        db.queueDao().deleteAll()
        assertEquals(0, db.queueDao().getExposedQueue("user@x").size)
    }

    @Test
    fun historyTrimDeletesTheOldestTracks() = runBlocking {
        val history = db.trackStateDao()
        listOf(played("a", 1), played("b", 2), played("c", 3)).forEach { history.insertTrack(it) }
        // With plays at 1, 2 and 3, the assertions below need getRecentTracks with 2 to yield a
        // and b, the two earliest, so that only c remains.
        history.deleteTracks(history.getRecentTracks("user@x", 2))
        assertEquals(1, history.getTrackCount("user@x"))
        // first() takes the flow's current emission after the delete.
        assertEquals(listOf("c"), history.observeTracks("user@x").first().map { it.trackId })
    }
}
