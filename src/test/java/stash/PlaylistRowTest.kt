/*
 * Inflates a playlist row binding, wraps it in PlaylistViewHolder with a listener that records its
 * callbacks, binds one PlaylistItemData and reads back the texts, visibilities and the objects
 * handed to the listener.
 */
package stash

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.ItemPlaylistBinding
import feed.PlaylistItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import playlists.PlaylistData
import playlists.PlaylistListener
import playlists.PlaylistViewHolder

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlaylistRowTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Inflating against a FrameLayout without attaching gives the row proper layout params while
     * leaving it parentless.
     */
    private fun holder(listener: PlaylistListener): Pair<PlaylistViewHolder, ItemPlaylistBinding> {
        val binding = ItemPlaylistBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        return PlaylistViewHolder(binding, listener) to binding
    }

    @Test
    fun rowShowsNameCountAndLengthAndPlaysItsPlaylist() {
        var played: PlaylistData? = null
        var opened: PlaylistData? = null
        val (holder, binding) = holder(object : PlaylistListener {
            override fun onPlaylistPlayClick(data: PlaylistData) { played = data }
            override fun onPlaylistClick(data: PlaylistData) { opened = data }
        })
        val playlist = PlaylistData("p1", "Road trip", "12:30", 3, null, true)

        holder.bind(PlaylistItemData(playlist))
        binding.avatarPlayButton.performClick()
        binding.root.performClick()

        assertEquals("Road trip", binding.title.text.toString())
        // A count of 3 gives the plural "tracks"; the second test's count of 1 gives "track".
        assertEquals("3 tracks / 12:30", binding.subtitle.text.toString())
        assertEquals(View.VISIBLE, binding.offlineIcon.visibility)
        // assertSame checks that the very PlaylistData passed in reaches both callbacks.
        assertSame(playlist, played)
        assertSame(playlist, opened)
    }

    @Test
    fun playlistTheUserMayNotPlayHasNoPlayButton() {
        // An empty object compiles only because every PlaylistListener member has a default body,
        // so clicks here call nothing the test records.
        val (holder, binding) = holder(object : PlaylistListener {})

        // With canPlay = false the play button is GONE rather than merely hidden.
        holder.bind(PlaylistItemData(PlaylistData("p2", "Locked", "1:00", 1, null, false), canPlay = false))

        assertEquals(View.GONE, binding.avatarPlayButton.visibility)
        assertEquals(View.GONE, binding.offlineIcon.visibility)
        assertEquals("1 track / 1:00", binding.subtitle.text.toString())
    }
}
