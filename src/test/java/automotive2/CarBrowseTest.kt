/*
 * Connects a MediaBrowserCompat to PlaybackService through Robolectric's bind table and walks the
 * browse tree one subscribed node at a time. Playback starts through a media2 MediaController,
 * whose setMediaUri carries a playFromMediaId URI with the item's id, and is checked on the
 * component's player control. The service object is started before sign-in and closed after each
 * test, and connectCar must run before any browsing.
 */
package automotive2

import account.settle
import account.signInToMain
import android.content.ComponentName
import android.content.Intent
import android.support.v4.media.MediaBrowserCompat
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.media2.session.MediaController
import androidx.media2.session.SessionToken
import app.di.component.SingletonC
import backend.BackendTest
import home.online
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.playback2.session.PlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A car's media browser connects to PlaybackService (the car has no screen in the app; the
 * user signs in from the launcher first), walks root -> Home -> Featured, built from the stand-in
 * server's catalogue, and plays a release from it; a subscriber's Search walks artist -> years -> shows.
 */
@RunWith(RobolectricTestRunner::class)
class CarBrowseTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication

    /**
     * Subscribes, waits with settle until onChildrenLoaded has set result, and then unsubscribes
     * so a later call for the same node starts fresh. result!! throws if nothing was loaded.
     */
    private fun children(browser: MediaBrowserCompat, parentId: String): List<MediaBrowserCompat.MediaItem> {
        var result: List<MediaBrowserCompat.MediaItem>? = null
        browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {
                result = children
            }
        })
        settle { result != null }
        browser.unsubscribe(parentId)
        return result!!
    }

    private val running = player.RealPlaybackService()

    @After fun closeSession() = running.close()

    /** Signs in from the launcher, then connects a car's media browser to PlaybackService. */
    private fun connectCar(): MediaBrowserCompat {
        // The app's player client binds the service as the main screen opens: its binder is known first.
        val service = running.start()
        signInToMain()
        online(true)
        val component = ComponentName(app, PlaybackService::class.java)
        val browse = Intent("android.media.browse.MediaBrowserService").setComponent(component)
        // For each of the two bind actions, the browser's and media2's session action, registers
        // the binder the service returns for that intent, so Robolectric hands those binds to this
        // service object.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(browse, component, service.onBind(browse))
        val session = Intent("androidx.media2.session.MediaSessionService").setComponent(component)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(session, component, service.onBind(session))
        var connected = false
        val browser = MediaBrowserCompat(app, component, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() { connected = true }
        }, null)
        browser.connect()
        settle { connected }
        return browser
    }

    @Test
    fun theCarBrowsesTheCatalogueAndPlaysARelease() {
        val browser = connectCar()
        val component = ComponentName(app, PlaybackService::class.java)
        // The root lists these four nodes in this order.
        assertEquals(listOf("home", "stash", "search", "queue"), children(browser, browser.root).map { it.mediaId })
        val home = children(browser, "home")
        assertEquals(listOf("featured"), home.map { it.mediaId })
        val featured = children(browser, "featured")
        // Featured must be non-empty and every item in it playable.
        assertTrue(featured.isNotEmpty() && featured.all { it.isPlayable })

        val control = (app.generatedComponent() as SingletonC).playback.playerControl.get()
        // The session turns a car's "play from media id" into this media URI (media2's legacy stub).
        val controller = MediaController.Builder(app).setSessionToken(SessionToken(app, component))
            .setControllerCallback(ContextCompat.getMainExecutor(app), object : MediaController.ControllerCallback() {}).build()
        settle { controller.isConnected }
        controller.setMediaUri(Uri.parse("androidx://media2-session/playFromMediaId")
            .buildUpon().appendQueryParameter("id", featured[0].mediaId).build(), null)
        // Waits for a non-empty queue with playWhenReady on. The asserts after it repeat the check
        // so that a timeout fails clearly.
        settle { control.queue.isNotEmpty() && control.playWhenReady }
        assertTrue(control.queue.isNotEmpty())
        assertTrue(control.playWhenReady)
        controller.close()
        browser.disconnect()
    }

    /** A subscriber's car: Search lists the artists, an artist its albums and show years, a year its shows. */
    @Test
    fun aSubscribersCarBrowsesAnArtistsYearsAndShows() {
        // The subscription is set on the server's user before connectCar, which is where sign-in
        // happens.
        server.users["listener@example.com"]!!.addProperty("subscription", "monthly_subscription")
        val browser = connectCar()
        val artist = children(browser, "search").single { it.description.title == "Harbor Lights" }
        val years = children(browser, artist.mediaId!!)
        // An artist's children are the albums entry first, then the show years, newest first.
        assertEquals(listOf(app.getString(net.bravatec.livephish.R.string.albums), "2021", "2020", "2019"), years.map { it.description.title.toString() })
        assertEquals(listOf("Harbor Lights Live Collection"), children(browser, years[0].mediaId!!).map { it.description.subtitle.toString() })
        // years[2] is 2020. It holds one show, whose subtitle names the venue.
        val shows = children(browser, years[2].mediaId!!)
        assertEquals(1, shows.size)
        assertTrue(shows.single().description.subtitle.toString(), shows.single().description.subtitle!!.contains("Granite Amphitheater"))
        browser.disconnect()
    }

    /** A subscriber's car: My Stash lists the stashed shows and the playlists; playing a playlist queues its tracks. */
    @Test
    fun aSubscribersCarListsTheStashAndPlaysAPlaylist() {
        val user = server.users["listener@example.com"]!!
        user.addProperty("subscription", "monthly_subscription")
        // Gives the user one legacy playlist of two track ids before signing in.
        user.add("legacyPlaylists", com.google.gson.JsonParser.parseString("""[{"id": "9001", "name": "Road trip", "trackIds": ["1011", "1013"]}]"""))
        val browser = connectCar()
        // Stash splits into the stashed shows and the playlists.
        assertEquals(listOf("my_stash", "my_playlists"), children(browser, "stash").map { it.mediaId })
        assertEquals(listOf("Harbor Lights", "The Copper Canyon Band"), children(browser, "my_stash").map { it.description.title.toString() })
        val playlist = children(browser, "my_playlists").single()
        assertEquals("Road trip", playlist.description.title.toString())

        val control = (app.generatedComponent() as SingletonC).playback.playerControl.get()
        val controller = MediaController.Builder(app).setSessionToken(SessionToken(app, ComponentName(app, PlaybackService::class.java)))
            .setControllerCallback(ContextCompat.getMainExecutor(app), object : MediaController.ControllerCallback() {}).build()
        settle { controller.isConnected }
        controller.setMediaUri(Uri.parse("androidx://media2-session/playFromMediaId")
            .buildUpon().appendQueryParameter("id", playlist.mediaId).build(), null)
        // Playing the playlist's id queues its two tracks in the playlist's order.
        settle { control.queue.size == 2 && control.playWhenReady }
        assertEquals(listOf("Silver Morning", "Night Train"), control.queue.map { it.mediaMetadata.title.toString() })
        controller.close()
        browser.disconnect()
    }
}
