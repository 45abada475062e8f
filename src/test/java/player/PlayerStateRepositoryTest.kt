/*
 * Saves a PlayerState through PlayerStateRepository and loads it back, comparing each field,
 * including a nested track's venue. The track helper fills every Track field with fixed values so
 * that only the id varies between tracks. The second test checks that both a cleared state and
 * malformed stored JSON load as null rather than throwing.
 */
package player

import app.catalog2.Track
import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer
import app.util2.SupportState
import java.util.Date
import net.bravatec.livephish.player.MediaContainer
import net.bravatec.livephish.player.staterestore.PlayerState
import net.bravatec.livephish.player.staterestore.PlayerStateRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The saved player state survives a save and load through its generated JSON adapters. */
@RunWith(RobolectricTestRunner::class)
class PlayerStateRepositoryTest {
    private val repository = PlayerStateRepository(RuntimeEnvironment.getApplication())

    private fun track(id: String) = Track(
        id = id, containerId = "101", title = "Song $id", label = "1", artistName = "Harbor", artistId = "1",
        dateCreated = null, performanceDate = Date(1549310400000), imageUrl = null, showUrl = null,
        venueName = "Riverside Hall", venueCity = "Portland", venueState = "OR", containerTitle = "Riverside Hall",
        sharingAlbumTitle = null, description = null, duration = 180, setNumber = 1, isOffline = false,
        isHls = false, isAvailableForSubscribers = true, sony360ProductAvailability = SupportState.Unsupported,
        businessModel = ReleaseContainer.BusinessModel.Subscription,
    )

    @Test
    fun savedStateLoadsBackWithItsQueueIndexPositionShuffleAndRepeat() {
        val container = MediaContainer(listOf(track("t1"), track("t2")), PlaybackSource.SHOW, id = "101")
        // As the assertions below read it back, this state has index 1, position 4200, shuffle
        // true and repeat 2. Its id list ["t2", "t1"] is the reverse of the container's order, so
        // mixing the two lists up would fail.
        val state = PlayerState(container, 1, 4200L, true, true, 2, listOf("t2", "t1"))
        repository.save(state)

        val loaded = repository.load()!!
        assertEquals(PlaybackSource.SHOW, loaded.container.type)
        assertEquals(listOf("t1", "t2"), loaded.container.trackIds)
        // Reading a nested Track field shows that whole tracks survive the round trip, not just
        // their ids.
        assertEquals("Riverside Hall", loaded.container.tracks[0].venueName)
        assertEquals(1, loaded.index)
        assertEquals(4200L, loaded.position)
        assertEquals(true, loaded.shuffle)
        assertEquals(2, loaded.repeat)
        assertEquals(listOf("t2", "t1"), loaded.trackIds)
    }

    @Test
    fun clearedOrUnreadableStateLoadsAsNothing() {
        // A minimal state with null for its last three values still saves, so clear has something
        // to remove.
        repository.save(PlayerState(MediaContainer(listOf(track("t1")), PlaybackSource.TRACK), 0, 0L, false, null, null, null))
        repository.clear()
        assertNull(repository.load())
        // Writing a truncated JSON value straight into the player_state preferences under the
        // state key checks that unparseable data also loads as null.
        RuntimeEnvironment.getApplication().getSharedPreferences("player_state", 0).edit().putString("state", "{").commit()
        assertNull(repository.load())
    }
}
