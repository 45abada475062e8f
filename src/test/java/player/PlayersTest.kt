package player

import account.launchApp
import android.os.Looper
import java.time.Duration
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.component.SingletonC
import app.player.mini.MiniPlayerFragment
import backend.BackendTest
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.gson.JsonParser
import java.net.URL
import fullscreenplayer.FullPlayerFragment
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.player.list.TrackListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.MainScreen

/**
 * From the launcher, a release's tracks play; the mini player shows it, a tap on it opens the
 * full-screen player, whose queue button opens the queue sheet listing the queue and marking the
 * current track; play/pause, next, previous, the seek bar, shuffle, repeat and a tap on a queue row
 * drive the real PlaybackService's player.
 */
@RunWith(RobolectricTestRunner::class)
class PlayersTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val playback = (app.generatedComponent() as SingletonC).playback
    private val running = RealPlaybackService()
    private val exo get() = running.exo
    // A control is read from the seek the player reports (RealPlaybackService.seeks).
    private val seeks get() = running.seeks

    @After fun closeSession() = running.close()

    /** Signs in from the launcher, then plays release 101 through the app's player. */
    private fun playARelease(): MainActivity {
        running.start()
        home.online(true)
        val login = launchApp()
        login.findViewById<EditText>(R.id.email_edit_text)!!.setText("listener@example.com")
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("tapes4ever")
        login.findViewById<View>(R.id.login_button)!!.performClick()
        settle { login.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        MainScreen.settle(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.mini_player_container)!!.visibility)

        // The release's tracks, with their media links, go to the app's player.
        val json = JsonParser.parseString(URL("${server.url}/api/v1/releases/101").readText()).asJsonObject
        val tracks = json.getAsJsonArray("tracks").map { it.asJsonObject }.map {
            MediaItem.Builder().setMediaId(it.get("id").asString).setUri(it.get("audioUrl").asString)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(it.get("title").asString).build()).build()
        }
        val control = playback.playerControl.get()
        control.init()
        control.setMediaItems(tracks, 0, 0)
        control.prepare()
        control.play()
        settle { exo.isPlaying }
        assertTrue(exo.isPlaying)
        return main
    }

    private fun settle(what: () -> Boolean) {
        repeat(300) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun texts(view: View): List<String> {
        layOut(view)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    private fun mini(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.mini_player_container) as MiniPlayerFragment

    @Test
    fun miniPlayerShowsTheTrackAndOpensTheFullPlayerWithItsQueue() {
        val main = playARelease()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mini_player_container)!!.visibility)
        val miniView = mini(main).requireView()

        // The mini player's play/pause pauses the player (the tracks are two-second tones).
        miniView.findViewById<View>(R.id.button_play)!!.performClick()
        settle { !exo.playWhenReady }
        assertFalse(exo.playWhenReady)
        playback.playerControl.get().seekToMediaItem(0)
        settle { exo.currentMediaItemIndex == 0 }

        // It shows the current track.
        val title = exo.currentMediaItem!!.mediaMetadata.title.toString()
        settle { title in texts(miniView) }
        assertTrue(texts(miniView).toString(), title in texts(miniView))

        // A tap on the track opens the full-screen player, which shows it too.
        val pager = miniView.findViewById<ViewPager2>(R.id.view_pager)!!.getChildAt(0) as RecyclerView
        pager.getChildAt(0).performClick()
        MainScreen.settle(main, 500)
        val full = main.supportFragmentManager.findFragmentById(R.id.player_container) as FullPlayerFragment
        assertEquals(title, full.requireView().findViewById<TextView>(R.id.text_title)!!.text.toString())

        // Its play/pause plays and pauses again.
        full.requireView().findViewById<View>(R.id.button_play)!!.performClick()
        settle { exo.isPlaying }
        assertTrue(exo.isPlaying)
        full.requireView().findViewById<View>(R.id.button_play)!!.performClick()
        settle { !exo.playWhenReady }
        assertFalse(exo.playWhenReady)

        // The queue button opens the queue sheet with every track of the queue.
        full.requireView().findViewById<View>(R.id.button_queue)!!.performClick()
        MainScreen.settle(main, 500)
        val sheet = full.childFragmentManager.fragments.filterIsInstance<TrackListFragment>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { rows.adapter?.itemCount == exo.mediaItemCount }
        assertEquals(3, rows.adapter!!.itemCount)
        assertTrue(texts(rows).containsAll(listOf("Silver Morning", "Tidewater", "Night Train")))

        // Its current track's row carries the indicator; a tap on another row plays that track.
        val current = exo.currentMediaItemIndex
        layOut(rows)
        assertEquals(listOf(0, 1, 2).map { it == current },
            (0..2).map { rows.getChildAt(it).findViewById<View>(R.id.view_indicator)!!.visibility == View.VISIBLE })
        seeks.clear()
        rows.getChildAt((current + 1) % 3).performClick()
        settle { seeks.isNotEmpty() }
        assertEquals((current + 1) % 3, seeks.first().first)
    }

    /** A tap on the playing track's row in the queue sheet plays on; it does not start the track again. */
    @Test
    fun aTapOnThePlayingTracksQueueRowDoesNotStartItAgain() {
        val main = playARelease()
        val miniView = mini(main).requireView()
        miniView.findViewById<View>(R.id.button_play)!!.performClick()
        settle { !exo.playWhenReady }
        (miniView.findViewById<ViewPager2>(R.id.view_pager)!!.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        MainScreen.settle(main, 500)
        val full = main.supportFragmentManager.findFragmentById(R.id.player_container) as FullPlayerFragment
        full.requireView().findViewById<View>(R.id.button_queue)!!.performClick()
        MainScreen.settle(main, 500)
        val rows = full.childFragmentManager.fragments.filterIsInstance<TrackListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { rows.adapter?.itemCount == exo.mediaItemCount }
        layOut(rows)

        // The row plays on from where the track is: no seek comes before the play.
        seeks.clear()
        rows.getChildAt(exo.currentMediaItemIndex).performClick()
        settle { exo.isPlaying || seeks.isNotEmpty() }
        assertEquals(emptyList<Pair<Int, Long>>(), seeks)
        assertTrue(exo.isPlaying)
    }

    @Test
    fun nextPreviousSeekShuffleAndRepeatDriveThePlayer() {
        stash.StashScreen.subscribe(server)
        val main = playARelease()
        val miniView = mini(main).requireView()
        miniView.findViewById<View>(R.id.button_play)!!.performClick()
        settle { !exo.playWhenReady }
        playback.playerControl.get().seekToMediaItem(0)
        settle { exo.currentMediaItemIndex == 0 }

        // Next goes to the following track.
        seeks.clear()
        miniView.findViewById<View>(R.id.button_next)!!.performClick()
        settle { seeks.isNotEmpty() }
        assertEquals(1, seeks.first().first)

        // Opened over My Stash's root, after Home: Back below is the player's, not the tab history's.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = R.id.nav_my_stash
        MainScreen.settle(main)
        val pager = miniView.findViewById<ViewPager2>(R.id.view_pager)!!.getChildAt(0) as RecyclerView
        pager.getChildAt(0).performClick()
        MainScreen.settle(main, 500)
        val full = main.supportFragmentManager.findFragmentById(R.id.player_container) as FullPlayerFragment
        val repeat = full.requireView().findViewById<View>(R.id.button_repeat_mode)!!
        val seen = (1..3).map {
            repeat.performClick()
            MainScreen.settle(main, 300)
            exo.repeatMode
        }
        assertEquals(listOf(Player.REPEAT_MODE_ALL, Player.REPEAT_MODE_ONE, Player.REPEAT_MODE_OFF), seen)

        // Previous reaches the player: a seek to the start of a track (PlaybackOutcomesTest: the one before).
        seeks.clear()
        full.requireView().findViewById<View>(R.id.button_previous)!!.performClick()
        settle { seeks.isNotEmpty() }
        assertEquals(0L, seeks.first().second)
        // The seek bar moves the position (a scrub by key, as a remote's arrows do).
        seeks.clear()
        val bar = full.requireView().findViewById<DefaultTimeBar>(R.id.exo_progress)!!
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        settle { seeks.isNotEmpty() }
        assertTrue(seeks.toString(), seeks.first().second > 0)
        full.requireView().findViewById<View>(R.id.button_shuffle_mode)!!.performClick()
        settle { playback.playerControl.get().isShuffleModeEnabled }
        assertTrue(playback.playerControl.get().isShuffleModeEnabled)
        // Back over its add-to-playlist picker returns to it; Back closes it and leaves the screen under it.
        full.requireView().findViewById<View>(R.id.button_add_to_playlist)!!.performClick()
        MainScreen.settle(main, 300)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.player_container) is app.stash.addToPlaylist.AddToPlaylistFragment)
        MainScreen.back(main)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.player_container) is FullPlayerFragment)
        MainScreen.back(main)
        assertNull(main.supportFragmentManager.findFragmentById(R.id.player_container))
        assertTrue(MainScreen.top(main) is net.bravatec.livephish.ui.stash.StashFragment)
        assertFalse(main.isFinishing)
    }
}
