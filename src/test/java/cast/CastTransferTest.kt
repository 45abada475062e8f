package cast

import android.content.ComponentName
import android.content.Intent
import androidx.media2.common.MediaMetadata
import androidx.media2.session.MediaController
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import account.settle
import app.chromecast.ChromecastControllerFragment
import app.chromecast.ChromecastDevicesFragment
import app.di.component.ServiceC
import app.di.component.SingletonC
import backend.BackendTest
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.standin.CastDeviceStandIn
import fullscreenplayer.FullPlayerFragment
import home.openTopSongs
import home.launchToMain
import home.online
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.player.chromecast.DefaultMediaRouteButton
import net.bravatec.playback2.session.PlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.cast.CastQueuePlayer
import start.MainScreen

/**
 * From the launcher, through the real PlaybackService (as in player.PlaybackServiceTest): a
 * tapped top song plays; the full-screen player's cast button opens the app's device picker, which
 * lists the stand-in device; choosing it and the Cast session that follows move the queue to the
 * cast player (the cast extension's stand-in, the receiver) at the same item; the button then opens
 * the app's controller over the service's media session, which shows the cast track and whose
 * play/pause drives the cast player, as does the full-screen player's next; when the session ends,
 * playback returns to the phone at the receiver's item and position. No Cast SDK session can exist
 * here (no Play services): choosing the device selects its route, the SDK's session callbacks to
 * the app's session manager are then made as the SDK makes them, and the test plays the receiver's
 * report of the queue it loaded (the load request goes to the SDK's client, which has no session).
 */
@RunWith(RobolectricTestRunner::class)
class CastTransferTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val playback = (app.generatedComponent() as SingletonC).playback
    private val service = Robolectric.buildService(PlaybackService::class.java)

    /** The media session's id is process-wide: it is closed for the next test's service. */
    @After fun closeSession() = service.get().librarySession.get().close()

    /** The session manager tells listeners of an ended session only while the network is up. */
    @Before fun connected() = online(true)

    private fun waitFor(what: () -> Boolean) {
        repeat(1_000) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** A session as the SDK hands it to its listeners; its internals are never read here. */
    private fun sdkSession(): CastSession {
        val field = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        return (field.get(null) as sun.misc.Unsafe).allocateInstance(CastSession::class.java) as CastSession
    }

    @Test
    fun theCastButtonMovesThePlayingQueueToTheChosenDeviceWhoseControllerDrivesItAndBack() {
        val binder = service.get().onBind(Intent(PlaybackService.ACTION_BIND_PLAYER))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
        val exo = (service.create().get().generatedComponent() as ServiceC).exoPlayer.get()

        // Home -> Top songs -> "Ember" (index 19; the song after it is the listener's too).
        val main = launchToMain()
        val songs = openTopSongs(main)
        songs.getChildAt(19).performClick()
        waitFor { exo.isPlaying }
        assertEquals(19, exo.currentMediaItemIndex)

        // The mini player opens the full-screen player, whose cast button has the app's dialogs.
        MainScreen.settle(main, 500)
        val mini = main.supportFragmentManager.findFragmentById(R.id.mini_player_container)!!.requireView()
        (mini.findViewById<ViewPager2>(R.id.view_pager)!!.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        MainScreen.settle(main, 500)
        val full = main.supportFragmentManager.findFragmentById(R.id.player_container) as FullPlayerFragment
        val button = full.requireView().findViewById<DefaultMediaRouteButton>(R.id.button_cast)!!
        // Without Play services a tap shows their error dialog; with them it opens the button's
        // dialog (showDialog), which is what follows. The stand-in device is on the network under
        // the receiver app's Cast category, the selector CastButtonFactory gives the button from
        // the Cast context (there is none here); it is found while the picker is open, whose list
        // (a fixed size) still shows it.
        assertFalse(button.performClick())
        val category = CastMediaControlIntent.categoryForCast(playback.castConfig.get().receiverAppId)
        val router = MediaRouter.getInstance(app)
        button.routeSelector = MediaRouteSelector.Builder().addControlCategory(category).build()
        assertTrue(button.showDialog())
        MainScreen.settle(main, 300)
        val picker = main.supportFragmentManager.fragments.filterIsInstance<ChromecastDevicesFragment>().single()
        val devices = { picker.dialog?.findViewById<RecyclerView>(R.id.recyclerView) }
        System.gc() // the picker keeps its router: one it did not keep would lose its callback here
        router.addProvider(CastDeviceStandIn(app, category))
        waitFor { devices()?.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, devices()!!.adapter!!.itemCount)
        val row = devices()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(CastDeviceStandIn.NAME, row.findViewById<TextView>(R.id.title)!!.text.toString())
        row.performClick()
        waitFor { picker.dialog == null }
        assertEquals(CastDeviceStandIn.NAME, router.selectedRoute.name)

        val sessions = playback.defaultCastSessionManager.get()
        val transfer = playback.playbackTransferManager.get()
        val session = sdkSession()
        sessions.onSessionStarting(session)
        val (index, position) = exo.currentMediaItemIndex to exo.currentPosition
        sessions.onSessionStarted(session, "stand-in session")
        waitFor { !exo.isPlaying }
        val cast = transfer.currentPlayer
        assertTrue(cast is CastQueuePlayer)
        assertFalse(exo.isPlaying)
        val queue = (0 until exo.mediaItemCount).map { exo.getMediaItemAt(it).mediaId }
        assertEquals(queue, (0 until cast!!.mediaItemCount).map { cast.getMediaItemAt(it).mediaId })
        // The receiver's report comes after the app has settled on the cast player (as on a device).
        shadowOf(Looper.getMainLooper()).idle()
        playback.exoCastPlayer.get().receiverLoaded((0 until cast.mediaItemCount).map { cast.getMediaItemAt(it) }, index, position)
        assertTrue(cast.playWhenReady)
        assertEquals(19, cast.currentMediaItemIndex)

        // With the device chosen, the cast button opens the app's controller, over the app's
        // media session, whose player is now the cast player: its play/pause shows the session
        // playing. Its title and button presses go through the platform MediaController, which
        // Robolectric does not join to the session (README): a controller of the same session (as
        // in player.PlaybackServiceTest) reads what the dialog shows and presses what it presses.
        assertTrue(button.showDialog())
        MainScreen.settle(main, 300)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ChromecastControllerFragment>().single()
            .dialog as MediaRouteControllerDialog
        val media = service.get().librarySession.get()
        assertEquals(media.sessionCompatToken, dialog.mediaSession)
        val playPause = dialog.findViewById<View>(androidx.mediarouter.R.id.mr_control_playback_ctrl)!!
        waitFor { playPause.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, playPause.visibility)
        val controller = MediaController.Builder(app).setSessionToken(media.token)
            .setControllerCallback({ it.run() }, object : MediaController.ControllerCallback() {}).build()
        val title = { controller.currentMediaItem?.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE) }
        waitFor { title() == "Ember" }
        assertEquals("Ember", title())
        controller.pause()
        waitFor { !cast.playWhenReady }
        assertFalse(cast.playWhenReady)
        controller.play()
        waitFor { cast.playWhenReady }
        assertTrue(cast.playWhenReady)
        // The full-screen player's next drives the cast player too; the session follows it.
        full.requireView().findViewById<View>(R.id.button_next)!!.performClick()
        waitFor { cast.currentMediaItemIndex == 20 }
        assertEquals(20, cast.currentMediaItemIndex)
        val next = cast.currentMediaItem!!.mediaMetadata.title.toString()
        waitFor { title() == next }
        assertEquals(next, title())
        assertFalse(exo.isPlaying)
        controller.close()

        // The receiver plays on to 1 s in; then the session ends.
        cast.seekTo(20, 1_000)
        sessions.onSessionEnded(session, 0)
        waitFor { exo.currentMediaItemIndex == 20 && exo.currentPosition >= 1_000 }
        assertSame(service.get().playerWrapper.get(), transfer.currentPlayer)
        assertEquals(queue[20], exo.currentMediaItem?.mediaId)
        assertTrue(exo.currentPosition >= 1_000)
    }
}
