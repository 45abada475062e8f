/*
 * End-to-end Robolectric tests of the release page. The listener signs in through the login
 * screen, a release opens in the Home tab, and the tests check what the page shows, plays and
 * shares, using the backend test server's catalog and media. A @Before marks the active network as
 * having internet capability. signIn drives the login form and builds the MainActivity that login
 * started. page looks among the pager's child fragments for the view showing all the given texts,
 * and tap clicks the nearest clickable ancestor of a view. Tests that play audio start
 * RealPlaybackService and close it in finally, even when an assertion fails.
 */
package release

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import account.launchApp
import account.settle
import playlists.PlaylistUi
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.component.SingletonC
import fullscreenplayer.FullPlayerFragment
import app.nav.screens.ReviewScreens
import app.purchase.SubscriptionFragment
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen.top

/**
 * The release page, from the launcher: the listener signs in and opens a release in the Home
 * tab (tapped on Home, or as a release link's handler opens it); the page shows its header and
 * tracks, and a show the listener may not play offers the plans, whose row opens them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReleasePageTest : BackendTest() {

    /**
     * Runs before each test so the app sees a network with internet capability.
     */
    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the connectivity manager's current active network, the
        // one the app queries.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun signIn(): MainActivity {
        // launchApp returns the login activity. The form is filled and submitted just as a user
        // would.
        val login = launchApp()
        login.findViewById<EditText>(R.id.email_edit_text)!!.setText("listener@example.com")
        login.findViewById<EditText>(R.id.password_edit_text)!!.setText("tapes4ever")
        login.findViewById<Button>(R.id.login_button)!!.performClick()
        // A successful login finishes the login activity, so waiting on isFinishing waits for the
        // sign-in answer.
        settle { login.isFinishing }
        // Robolectric only records the intent the login screen started. The MainActivity is built
        // and set up here from that recorded intent.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    /**
     * Collects every TextView under the view recursively, hidden ones included. Filtering by
     * visibility is left to shown.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView that is shown and matches the text exactly, or null if there is
     * none.
     */
    private fun shown(root: View, text: String) = texts(root).firstOrNull { it.isShown && it.text.toString() == text }

    /**
     * Walks up the parent chain to the first view with click listeners. If no ancestor has one,
     * the `!!` throws.
     */
    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** The pager's page (it keeps its neighbours' pages too) that shows all of [texts]. */
    private fun page(main: MainActivity, vararg texts: String): View? =
        (top(main) as? ReleaseDetailsEndlessFragment)?.childFragmentManager?.fragments
            ?.mapNotNull { it.view }?.firstOrNull { v -> texts.all { shown(v, it) != null } }
    /**
     * Looked up on each access rather than stored.
     */
    private val singleton get() = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC

    /** The release opens in the Home tab as a release link's handler opens it. */
    @Test
    fun aReleaseOpenedInATabShowsItsHeaderAndTracks() {
        val main = signIn()
        // Waits for the accessible containers so that release 101 counts as playable and the plans
        // button stays hidden.
        await { singleton.offline.accessibleContainersCache.get().awaitAccessibleContainers() }
        main.source!!.streamInfo!!.navigateTo(ReviewScreens.ReleaseScreen("101"))
        // The pager keeps neighbouring pages, so the test waits for the page that actually shows
        // one of this release's tracks.
        settle { page(main, "Tidewater") != null }
        val page = page(main, "Tidewater")!!
        assertNotNull(shown(page, "Harbor Lights"))
        assertNotNull(shown(page, "Silver Morning"))
        // Passes whether the plans button is missing or merely hidden.
        assertTrue(page.findViewById<View>(R.id.button_view_plans)?.isShown != true)
        // Its cover is the stand-in's picture (Glide's request for the cover names what it loads).
        val cover = "${page.findViewById<View>(R.id.image_cover)!!.getTag(R.id.glide_custom_view_target_tag)}"
        // The view's Glide target tag prints its request, including the model URL. The trailing
        // comma pins the URL's end, so a longer path would not match.
        assertTrue(cover, cover.contains("[model=${server.url}/media/images/release-101.png,"))
        // The check waits until the server has logged the image request, since the image loads
        // after the page shows.
        settle { "GET /media/images/release-101.png" in server.requests }
        assertTrue(server.requests.contains("GET /media/images/release-101.png"))
    }

    /** An unknown release's page shows only Back over its error: Download, More and Share wait for a release. */
    @Test
    fun anUnknownReleaseShowsOnlyBackOverItsError() {
        val main = signIn()
        // A release id the catalog lacks, so the page shows the communication-breakdown error
        // instead of rows.
        main.source!!.streamInfo!!.navigateTo(ReviewScreens.ReleaseScreen("9999"))
        val error = main.getString(R.string.communication_breakdown_compound)
        settle { page(main, error) != null }
        val page = page(main, error)!!
        assertTrue(page.findViewById<View>(R.id.button_back)!!.isShown)
        // Download, options and share must all be hidden, in that order, while Back shows.
        assertEquals(listOf(false, false, false),
            listOf(R.id.button_download, R.id.button_options, R.id.button_share).map { page.findViewById<View>(it)!!.isShown })
    }

    /** A tapped track plays the release from it through the real PlaybackService, on the server's audio. */
    @Test
    fun aTappedTrackPlaysTheReleaseFromIt() {
        val running = player.RealPlaybackService()
        try {
            running.start()
            val played = mutableListOf<String>()
            // Records the media id each time playback starts, so the first entry is the first
            // track that actually played.
            running.exo.addListener(object : com.google.android.exoplayer2.Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) played += running.exo.currentMediaItem!!.mediaId }
            })
            val main = signIn()
            await { singleton.offline.accessibleContainersCache.get().awaitAccessibleContainers() }
            main.source!!.streamInfo!!.navigateTo(ReviewScreens.ReleaseScreen("101"))
            settle { page(main, "Tidewater") != null }
            tap(shown(page(main, "Tidewater")!!, "Night Train")!!)
            val queue = singleton.playback.defaultQueueManager.get()
            // The player's clock runs as the main looper's does.
            repeat(500) { if (played.isEmpty()) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10) } }
            // Tapping the third track queues the whole release in order rather than just that
            // track. Playback then starts at the tapped track, 1013, fetched from the server.
            assertEquals(listOf("Silver Morning", "Tidewater", "Night Train"), queue.items.map { it.mediaMetadata.title.toString() })
            assertEquals("1013", played.firstOrNull())
            assertTrue(server.requests.contains("GET /media/tracks/1013.wav"))
        } finally {
            running.close()
        }
    }

    /** Share from the UI: the release page's share and the full player's share send the release's link and picture; an album's names it. */
    @Test
    fun theReleaseAndItsPlayingTrackAreSharedByTheReleaseLink() {
        val running = player.RealPlaybackService()
        try {
            running.start()
            val main = signIn()
            await { singleton.offline.accessibleContainersCache.get().awaitAccessibleContainers() }
            main.source!!.streamInfo!!.navigateTo(ReviewScreens.ReleaseScreen("101"))
            settle { page(main, "Tidewater") != null }
            val page = page(main, "Tidewater")!!
            assertTrue(page.findViewById<View>(R.id.button_share)!!.isShown)
            tap(page.findViewById(R.id.button_share)!!)
            // The page's share sends text ending in the release's /s/ link.
            assertTrue(PlaylistUi.sharedText(main).endsWith("${server.url}/s/101"))

            tap(shown(page, "Night Train")!!)
            // Waits for the service to record a move, so a track is loaded before its artwork is
            // checked.
            settle { running.moves.isNotEmpty() }
            // The full player shows the release's cover from the stand-in.
            assertEquals("${server.url}/media/images/release-101.png", running.exo.currentMediaItem!!.mediaMetadata.artworkUri.toString())
            val mini = main.supportFragmentManager.findFragmentById(R.id.mini_player_container)!!.requireView()
            ((mini.findViewById<ViewPager2>(R.id.view_pager)!!.getChildAt(0) as RecyclerView).getChildAt(0)).performClick()
            settle { main.supportFragmentManager.findFragmentById(R.id.player_container) is FullPlayerFragment }
            main.supportFragmentManager.findFragmentById(R.id.player_container)!!.requireView()
                .findViewById<View>(R.id.button_share)!!.performClick()
            assertTrue(PlaylistUi.sharedText(main).endsWith("${server.url}/s/101"))

            // An album's share names the album and its artist.
            val shown = top(main)
            main.source!!.streamInfo!!.navigateTo(ReviewScreens.ReleaseScreen("104"))
            // Waits for both a new top fragment and a page showing the album's track.
            settle { top(main) !== shown && page(main, "Paper Moon") != null }
            tap(page(main, "Paper Moon")!!.findViewById(R.id.button_share)!!)
            val album = PlaylistUi.sharedText(main)
            // An album's share text names the album and its artist before the /s/104 link.
            assertTrue(album, album.endsWith("Listen to Harbor Lights Live Collection by Harbor Lights on LivePhish ${server.url}/s/104"))
        } finally {
            running.close()
        }
    }

    /**
     * Opens a show from the Home screen that the signed-in listener may not play. Its page must
     * offer the plans, and tapping that row must open SubscriptionFragment.
     */
    @Test
    fun aShowTheListenerMayNotPlayOffersThePlans() {
        val main = signIn()
        val home = main.window.decorView
        settle { shown(home, "Riverside Hall") != null }
        tap(shown(home, "Riverside Hall")!!)
        // The wait covers both the page's texts and the plans button becoming shown, since access
        // is resolved after the rows appear.
        settle { page(main, "Blue Static", "Silver Morning")?.findViewById<View>(R.id.button_view_plans)?.isShown == true }
        val page = page(main, "Blue Static", "Silver Morning")!!
        assertNotNull(shown(page, "Mira Okafor Trio"))
        assertTrue(page.findViewById<View>(R.id.button_view_plans)!!.isShown)

        tap(page.findViewById(R.id.button_view_plans)!!)
        // Waits until a SubscriptionFragment is among the activity's fragments after tapping the
        // plans button.
        settle { main.supportFragmentManager.fragments.any { it is SubscriptionFragment } }
        assertTrue(main.supportFragmentManager.fragments.any { it is SubscriptionFragment })
    }
}
