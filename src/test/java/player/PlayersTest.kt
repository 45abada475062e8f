package player

import account.launchApp
import account.settle
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.component.SingletonC
import app.inject.AudioFocusModule
import app.inject.PlayerModule
import app.player.mini.MiniPlayerFragment
import backend.BackendTest
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import feed.HeaderStyles
import fullscreenplayer.FullPlayerFragment
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.home.HomeFragment
import net.bravatec.livephish.ui.home.topSongs.TopSongsFragment
import net.bravatec.livephish.ui.player.list.TrackListFragment
import net.bravatec.playback2.session.PlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.MainScreen

/**
 * J25: from the launcher, a tapped top song plays; the mini player shows it, a tap on it opens the
 * full-screen player, whose queue button opens the queue sheet listing the queue; play/pause and
 * next drive the player. The service's player is handed over as in PlayReleaseTest (the service
 * component cannot build it yet). Top songs opens as the Home feed's Top songs header does.
 */
@RunWith(RobolectricTestRunner::class)
class PlayersTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val playback = (app.generatedComponent() as SingletonC).playback
    private val exo = ExoPlayer.Builder(app).build()

    @After fun release() = exo.release()

    private fun handTheServiceItsPlayer() {
        val service = Robolectric.buildService(PlaybackService::class.java).get()
        val player = PlayerModule.provideQueueingPlayer(
            AudioFocusModule.provideAudioFocusHelper(app, playback.defaultPlaybackManager.get(), AudioAttributes.DEFAULT),
            exo, playback.defaultQueueManager.get(), playback.compositePlaybackListener.get())
        service.playerWrapper = dagger.Lazy { player }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), service.LocalBinder())
    }

    /** Signs in from the launcher, opens Top songs from Home and taps the first song. */
    private fun playATopSong(): MainActivity {
        handTheServiceItsPlayer()
        val login = launchApp()
        login.findViewById<EditText>(R.id.email_edit_text)!!.setText("listener@example.com")
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("tapes4ever")
        login.findViewById<View>(R.id.login_button)!!.performClick()
        settle { login.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        MainScreen.settle(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.mini_player_container)!!.visibility)

        (MainScreen.top(main) as HomeFragment).navigator.openSection(HeaderStyles.TopSongs)
        MainScreen.settle(main)
        val songs = (MainScreen.top(main) as TopSongsFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { (songs.adapter?.itemCount ?: 0) > 0 }
        layOut(songs)
        songs.getChildAt(0).performClick()
        settle { exo.isPlaying }
        assertTrue(exo.isPlaying)
        return main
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
        main.supportFragmentManager.findFragmentById(R.id.mini_player) as MiniPlayerFragment

    @Test
    fun miniPlayerShowsTheTrackAndOpensTheFullPlayerWithItsQueue() {
        val main = playATopSong()
        val title = exo.currentMediaItem!!.mediaMetadata.title.toString()
        assertEquals("Glass River", title)

        // The mini player shows the playing track.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mini_player_container)!!.visibility)
        val miniView = mini(main).requireView()
        settle { title in texts(miniView) }
        assertTrue(texts(miniView).toString(), title in texts(miniView))

        // Its play/pause button pauses and plays again.
        miniView.findViewById<View>(R.id.button_play)!!.performClick()
        settle { !exo.playWhenReady }
        assertFalse(exo.playWhenReady)
        miniView.findViewById<View>(R.id.button_play)!!.performClick()
        settle { exo.isPlaying }
        assertTrue(exo.isPlaying)

        // A tap on the track opens the full-screen player, which shows it too.
        val pager = (miniView.findViewById<ViewPager2>(R.id.view_pager)!!.getChildAt(0) as RecyclerView)
        pager.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        MainScreen.settle(main, 500)
        val full = main.supportFragmentManager.findFragmentById(R.id.player_container) as FullPlayerFragment
        assertEquals(title, full.requireView().findViewById<TextView>(R.id.text_title)!!.text.toString())

        // Its play/pause toggles the player.
        full.requireView().findViewById<View>(R.id.button_play)!!.performClick()
        settle { !exo.playWhenReady }
        assertFalse(exo.playWhenReady)
        full.requireView().findViewById<View>(R.id.button_play)!!.performClick()
        settle { exo.isPlaying }
        assertTrue(exo.isPlaying)

        // The queue button opens the queue sheet with every track of the queue.
        full.requireView().findViewById<View>(R.id.button_queue)!!.performClick()
        MainScreen.settle(main, 500)
        val sheet = full.childFragmentManager.fragments.filterIsInstance<TrackListFragment>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { rows.adapter?.itemCount == exo.mediaItemCount }
        assertEquals(exo.mediaItemCount, rows.adapter!!.itemCount)
        assertTrue(title in texts(rows))
    }

    @Test
    fun nextSkipsForwardAndRepeatCyclesOffAllOne() {
        val main = playATopSong()
        mini(main).requireView().findViewById<View>(R.id.button_next)!!.performClick()
        settle { exo.currentMediaItemIndex == 1 }
        assertEquals(1, exo.currentMediaItemIndex)

        val pager = (mini(main).requireView().findViewById<ViewPager2>(R.id.view_pager)!!.getChildAt(0) as RecyclerView)
        layOut(pager)
        pager.findViewHolderForAdapterPosition(1)?.itemView?.performClick()
            ?: pager.getChildAt(0).performClick()
        MainScreen.settle(main, 500)
        val full = main.supportFragmentManager.findFragmentById(R.id.player_container) as FullPlayerFragment
        val repeat = full.requireView().findViewById<View>(R.id.button_repeat_mode)!!
        val seen = (1..3).map {
            repeat.performClick()
            MainScreen.settle(main, 300)
            exo.repeatMode
        }
        assertEquals(listOf(Player.REPEAT_MODE_ALL, Player.REPEAT_MODE_ONE, Player.REPEAT_MODE_OFF), seen)

        // The previous button goes back to the first track.
        full.requireView().findViewById<View>(R.id.button_previous)!!.performClick()
        settle { exo.currentMediaItemIndex == 0 }
        assertEquals(0, exo.currentMediaItemIndex)
    }
}
