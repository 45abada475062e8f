package playlists

import android.view.View
import android.widget.EditText
import app.di.component.SingletonC
import app.editplaylist.EditPlaylistFragment
import app.playlist.PlaylistDetailsFragment
import app.stash.addToPlaylist.AddToPlaylistFragment
import backend.BackendTest
import home.rowShowing
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.ui.stash.playlists.PlaylistsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playlists.PlaylistUi.list
import playlists.PlaylistUi.stored
import playlists.PlaylistUi.tapMenu
import playlists.PlaylistUi.texts
import playlists.PlaylistUi.until
import stash.StashScreen

/**
 * Playlists, the release page's "add to playlist" and My Stash's playlists row, from the launcher: a
 * subscriber makes a playlist from a track's menu on a stashed show's page and adds a second track
 * to it; My Stash lists it; its details play it from a tapped track and share its link; its edit screen
 * renames it; opened from My Stash's playlists, its menu deletes it and the list shows again.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest : BackendTest() {

    private fun picker(main: MainActivity): AddToPlaylistFragment {
        StashScreen.until { main.supportFragmentManager.findFragmentById(R.id.player_container) is AddToPlaylistFragment }
        return main.supportFragmentManager.findFragmentById(R.id.player_container) as AddToPlaylistFragment
    }

    @Test
    fun aPlaylistIsMadeFromAShowGivenTracksPlayedSharedRenamedAndDeleted() {
        StashScreen.subscribe(server)
        val running = player.RealPlaybackService()
        try {
            running.start()
            val played = mutableListOf<String>()
            running.exo.addListener(object : com.google.android.exoplayer2.Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) played += running.exo.currentMediaItem!!.mediaId }
            })
            val main = StashScreen.open()
            val page = StashScreen.openStashedShow(main)
            // The picker stands above the tabs: Back returns to the page, which opens it again.
            StashScreen.trackMenu(main, page, "Silver Morning", R.id.add_to_playlist)
            picker(main)
            start.MainScreen.back(main)
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.player_container) == null && start.MainScreen.top(main) is releasedetails.ReleaseDetailsEndlessFragment)
            StashScreen.trackMenu(main, page, "Silver Morning", R.id.add_to_playlist)
            val add = picker(main).requireView()
            add.findViewById<View>(R.id.btn_new)!!.performClick()
            add.findViewById<EditText>(R.id.input_playlist_name)!!.setText("Road trip")
            add.findViewById<View>(R.id.btn_done)!!.performClick()
            StashScreen.until { stored(server)["Road trip"]?.size == 1 }
            assertEquals(listOf("1011"), stored(server)["Road trip"])

            StashScreen.trackMenu(main, page, "Night Train", R.id.add_to_playlist)
            val again = picker(main)
            StashScreen.until { "Road trip" in texts(list(again)) }
            rowShowing(list(again), "Road trip").performClick()
            StashScreen.until { stored(server)["Road trip"]?.size == 2 }
            assertEquals(listOf("1011", "1013"), stored(server)["Road trip"])
            val road = server.users["listener@example.com"]!!.getAsJsonArray("legacyPlaylists").single().asJsonObject.get("id").asString
            // Once added, the picker closes itself; Back then closes the page.
            StashScreen.until { main.supportFragmentManager.findFragmentById(R.id.player_container) == null }
            main.onBackPressed()

            val stash = until<StashFragment>(main) { "Road trip" in texts(list(it)) }
            rowShowing(list(stash), "Road trip").performClick()
            val details = until<PlaylistDetailsFragment>(main) { "Night Train" in texts(list(it)) }
            rowShowing(list(details), "Night Train").findViewById<View>(R.id.content_layout)!!.performClick()
            val queue = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).playback.defaultQueueManager.get()
            // The player's clock runs as the main looper's does; the tapped track plays the server's audio.
            repeat(500) { if (played.isEmpty()) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10) } }
            assertEquals(listOf("Silver Morning", "Night Train"), queue.items.map { it.mediaMetadata.title.toString() })
            assertEquals("1013", played.firstOrNull())
            assertTrue(server.requests.contains("GET /media/tracks/1013.wav"))

            rowShowing(list(details), "Road trip").findViewById<View>(R.id.share_button)!!.performClick()
            assertTrue(PlaylistUi.sharedText(main).endsWith("${server.url}/p/$road"))

            details.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
            tapMenu(main, R.id.edit_playlist)
            val edit = until<EditPlaylistFragment>(main) { "Night Train" in texts(list(it)) }
            edit.requireView().findViewById<EditText>(R.id.input_playlist_name)!!.setText("Night drive")
            edit.requireView().findViewById<View>(R.id.btn_save)!!.performClick()
            StashScreen.until { stored(server).keys == setOf("Night drive") }
            assertEquals(setOf("Night drive"), stored(server).keys)

            // Saved, the edit screen goes back to the playlist, and Back to My Stash. With six playlists its
            // header's view all lists them; the playlist deleted from that list goes back to it.
            for (i in 1..5) server.users["listener@example.com"]!!.getAsJsonArray("legacyPlaylists").add(com.google.gson.JsonObject().apply {
                addProperty("id", "950$i"); addProperty("name", "Mix $i"); add("trackIds", com.google.gson.JsonArray()) })
            until<PlaylistDetailsFragment>(main)
            main.onBackPressed()
            val header = rowShowing(list(until<StashFragment>(main) { "Night drive" in texts(list(it)) }), main.getString(R.string.my_playlists))
            header.findViewById<View>(R.id.button_header_view_all)!!.performClick()
            rowShowing(list(until<PlaylistsFragment>(main) { "Night drive" in texts(list(it)) }), "Night drive").performClick()
            val last = until<PlaylistDetailsFragment>(main) { "Night Train" in texts(list(it)) }
            last.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
            tapMenu(main, R.id.delete_playlist)
            StashScreen.until { "Night drive" !in stored(server) }
            val playlists = until<PlaylistsFragment>(main) { "Mix 1" in texts(list(it)) }
            assertTrue("Night drive" !in texts(list(playlists)))
        } finally {
            running.close()
        }
    }
}
