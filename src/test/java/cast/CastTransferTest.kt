package cast

import account.signInToMain
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.RecyclerView
import app.chromecast.ChromecastControllerFragment
import app.chromecast.ChromecastDevicesFragment
import androidx.viewpager2.widget.ViewPager2
import fullscreenplayer.FullPlayerFragment
import net.bravatec.livephish.player.chromecast.DefaultMediaRouteButton
import start.MainScreen
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.standin.CastDeviceStandIn
import net.bravatec.livephish.R
import app.di.component.SingletonC
import app.inject.AudioFocusModule
import app.inject.PlayerModule
import backend.BackendTest
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.gms.cast.framework.CastSession
import com.google.gson.JsonParser
import java.net.URL
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.playback2.session.PlaybackService
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import playback.cast.CastQueuePlayer

/**
 * J28 from the launcher: the full-screen player's cast button opens the app's device picker, which
 * lists the stand-in device; choosing it and the Cast session that follows move the playing queue
 * to the cast player (the cast extension's stand-in, the receiver); the button then opens the
 * app's controller; when the session ends, playback returns to the phone at the receiver's item
 * and position. No Cast SDK session can exist here (no Play services): choosing the device selects
 * its route, and the SDK's session callbacks to the app's session manager are then made as the SDK
 * makes them, with a session object that nothing reads. The service's player is handed over as in
 * PlayReleaseTest.
 */
@RunWith(RobolectricTestRunner::class)
class CastTransferTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val playback = (app.generatedComponent() as SingletonC).playback
    private val exo = ExoPlayer.Builder(app).build()

    @After fun release() = exo.release()

    /** The session manager tells listeners of an ended session only while the network is up. */
    @Before fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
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
    fun theCastButtonMovesThePlayingQueueToTheChosenDeviceAndBack() {
        val service = Robolectric.buildService(PlaybackService::class.java).get()
        val local = PlayerModule.provideQueueingPlayer(
            AudioFocusModule.provideAudioFocusHelper(app, playback.defaultPlaybackManager.get(), AudioAttributes.DEFAULT),
            exo, playback.defaultQueueManager.get(), playback.compositePlaybackListener.get())
        service.playerWrapper = dagger.Lazy { local }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), service.LocalBinder())
        val main = signInToMain()
        val json = await { URL("${server.url}/api/v1/releases/101").readText() }
        val tracks = JsonParser.parseString(json).asJsonObject.getAsJsonArray("tracks").map {
            MediaItem.Builder().setMediaId(it.asJsonObject.get("id").asString)
                .setUri(it.asJsonObject.get("audioUrl").asString).build()
        }
        val control = playback.playerControl.get()
        control.init()
        control.setMediaItems(tracks, 0, 0)
        control.prepare()
        control.play()
        waitFor { exo.isPlaying }
        assertTrue(exo.isPlaying)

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
        // the Cast context (there is none here).
        assertFalse(button.performClick())
        val category = CastMediaControlIntent.categoryForCast(playback.castConfig.get().receiverAppId)
        val router = MediaRouter.getInstance(app)
        router.addProvider(CastDeviceStandIn(app, category))
        button.routeSelector = MediaRouteSelector.Builder().addControlCategory(category).build()
        assertTrue(button.showDialog())
        MainScreen.settle(main, 300)
        val picker = main.supportFragmentManager.fragments.filterIsInstance<ChromecastDevicesFragment>().single()
        val devices = { picker.dialog?.findViewById<RecyclerView>(R.id.recyclerView) }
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
        sessions.onSessionStarted(session, "stand-in session")
        waitFor { !exo.isPlaying }
        val cast = transfer.currentPlayer
        assertTrue(cast is CastQueuePlayer)
        assertFalse(exo.isPlaying)
        assertTrue(playback.exoCastPlayer.get().playWhenReady)
        assertEquals(tracks.map { it.mediaId }, (0 until cast!!.mediaItemCount).map { cast.getMediaItemAt(it).mediaId })

        // With the device chosen, the cast button opens the app's controller for it.
        assertTrue(button.showDialog())
        MainScreen.settle(main, 300)
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<ChromecastControllerFragment>().size)

        // The receiver moves on to the second track, 5 s in; then the session ends.
        cast.seekTo(1, 5_000)
        sessions.onSessionEnded(session, 0)
        waitFor { exo.currentMediaItemIndex == 1 && exo.currentPosition >= 5_000 }
        assertSame(local, transfer.currentPlayer)
        assertEquals(tracks[1].mediaId, exo.currentMediaItem?.mediaId)
        assertTrue(exo.currentPosition >= 5_000)
    }
}
