package player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.stash.addToPlaylist.AddToPlaylistFragment
import app.ui.sort.ConfirmationDialog
import backend.BackendTest
import com.google.gson.JsonParser
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import fullscreenplayer.FullPlayerFragment
import home.launchToMain
import home.online
import home.openTopSongs
import home.shownTexts
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.player.list.TrackListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playlists.PlaylistUi
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen
import stash.StashScreen

/**
 * From the launcher, on the real PlaybackService against the stand-in server: a queue stops after
 * its last track, where Previous plays the track before; a track without a stream link ends in the
 * player's error; a stream link that answers 404 shows the app's error dialog and the next track
 * still plays; Home's radio plays the stand-in's stream and shows what the stand-in says is playing;
 * the full player's share names the playing track's release (a top song's with its picture from
 * the stand-in); its "Go to the show" and its queue rows' menu (a subscriber's four entries, a
 * user without a plan's two) do their jobs. A Regular plan's track streams lossy: neither player
 * shows the Lossless mark, which a lossless plan's stream of the same release shows.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackOutcomesTest : BackendTest() {
    private val running = RealPlaybackService()
    private val exo get() = running.exo

    @Before fun connected() = online(true)
    @After fun closeSession() = running.close()

    private fun waitFor(millis: Int = 10_000, what: () -> Boolean) {
        repeat(millis / 20) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Opens release 101 (Silver Morning, Tidewater, Night Train) and taps its last track. */
    private fun playTheLastTrackOfARelease(): MainActivity {
        running.start()
        val main = launchToMain()
        StashScreen.tapText(StashScreen.openStashedShow(main), "Night Train")
        waitFor { exo.isPlaying }
        assertEquals(listOf(3, 2), listOf(exo.mediaItemCount, exo.currentMediaItemIndex))
        return main
    }

    /** Opens the full player from the mini player's track. */
    private fun openFullPlayer(main: MainActivity): View {
        val mini = main.supportFragmentManager.findFragmentById(R.id.mini_player_container)!!.requireView()
        ((mini.findViewById<ViewPager2>(R.id.view_pager)!!.getChildAt(0) as RecyclerView).getChildAt(0)).performClick()
        waitFor { main.supportFragmentManager.findFragmentById(R.id.player_container) is FullPlayerFragment }
        return main.supportFragmentManager.findFragmentById(R.id.player_container)!!.requireView()
    }

    @Test
    fun theQueueStopsAfterItsLastTrack() {
        playTheLastTrackOfARelease()
        waitFor { !exo.playWhenReady }
        val fetches = server.requests.count { it == "GET /media/tracks/1013.wav" }
        // Some time later it is still stopped on the last track, which is not fetched again.
        waitFor(2000) { false }
        assertFalse(exo.playWhenReady)
        assertFalse(exo.isPlaying)
        assertEquals(2, exo.currentMediaItemIndex)
        assertEquals(fetches, server.requests.count { it == "GET /media/tracks/1013.wav" })
    }

    @Test
    fun previousAtATracksStartPlaysTheTrackBefore() {
        val main = playTheLastTrackOfARelease()
        waitFor { !exo.playWhenReady }
        val full = openFullPlayer(main)
        running.seeks.clear()
        full.findViewById<View>(R.id.button_previous)!!.performClick()
        waitFor { running.seeks.isNotEmpty() }
        assertEquals(1 to 0L, running.seeks.first())
        assertTrue(exo.playWhenReady)
    }

    @Test
    fun aTrackWithoutAStreamLinkEndsInThePlayersError() {
        running.start()
        val errors = mutableListOf<PlaybackException>()
        exo.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) { errors += error }
        })
        // Top song "Tidewater" of release 102, which the listener has not bought: the server gives no link.
        val songs = openTopSongs(launchToMain())
        songs.getChildAt(21).performClick()
        waitFor { errors.isNotEmpty() }
        assertEquals(21, exo.currentMediaItemIndex)
        assertEquals("1021", exo.currentMediaItem!!.mediaId)
        assertNotNull(exo.playerError)
        assertEquals(Player.STATE_IDLE, exo.playbackState)
    }

    @Test
    fun anUnplayableTrackShowsTheErrorDialogAndTheNextTrackStillPlays() {
        server.tracks.first { it["id"].asString == "1011" }.addProperty("audioUrl", "${server.url}/media/tracks/gone.wav")
        running.start()
        val main = launchToMain()
        StashScreen.tapText(StashScreen.openStashedShow(main), "Silver Morning")
        var dialog: ConfirmationDialog? = null
        waitFor { dialog = main.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().firstOrNull(); dialog?.dialog?.isShowing == true }
        val shown = checkNotNull(dialog) { "no error dialog" }.requireDialog()
        assertEquals(main.getString(R.string.error_common), shown.findViewById<TextView>(R.id.tvSubtitle)!!.text.toString())
        shown.findViewById<View>(R.id.btnConfirm)!!.performClick()
        val from = running.moves.size
        main.supportFragmentManager.findFragmentById(R.id.mini_player_container)!!.requireView()
            .findViewById<View>(R.id.button_next)!!.performClick()
        // The 2 s tone may end before the check (see RealPlaybackService.seeks): read the move to 1012.
        waitFor { exo.isPlaying || running.moves.size > from + 1 }
        assertEquals(1, running.moves[from])
        assertNull(exo.playerError)
    }

    @Test
    fun homesRadioPlaysTheStandInsStream() {
        running.start()
        val main = launchToMain()
        val radio = main.findViewById<View>(R.id.button_radio)!!
        assertTrue(radio.isShown && radio.height > 0)
        radio.performClick()
        waitFor(30_000) { exo.isPlaying }
        assertTrue(exo.isPlaying)
        assertEquals("${server.url}/radio/stream.wav", exo.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(server.requests.containsAll(listOf("GET /radio/listen.m3u", "GET /radio/stream.wav")))
        // The radio bar (the mini player) turns from the radio's name to the track the stand-in's now-playing names.
        val bar = main.supportFragmentManager.findFragmentById(R.id.mini_player_container)!!.requireView()
        val title = { bar.findViewById<TextView>(R.id.text_title)?.text?.toString() }
        waitFor { title() !in listOf(null, "", "Live radio") }
        val nowPlaying = JsonParser.parseString(java.net.URL("${server.url}/api/v1/radio/now-playing").readText())
        assertEquals(nowPlaying.asJsonObject["track"].asJsonObject["name"].asString, title())
    }

    /** Opens the full player from the mini player and shares: what the share sheet it opens sends. */
    private fun shareFromTheFullPlayer(main: MainActivity): Intent {
        openFullPlayer(main).findViewById<View>(R.id.button_share)!!.performClick()
        var chooser: Intent? = null
        waitFor {
            chooser = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        @Suppress("DEPRECATION")
        return chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun theFullPlayersShareNamesThePlayingTracksRelease() {
        val text = shareFromTheFullPlayer(playTheLastTrackOfARelease()).getStringExtra(Intent.EXTRA_TEXT)
        // The release as the release page's share names it: "<artist>:<date> at <city, state>".
        assertEquals("Listen to Night Train (Harbor Lights:Feb 4, 2019 at Portland, OR) on LivePhish ${server.url}/s/101", text)
    }

    @Test
    fun aTopSongIsSharedWithItsReleasesNameAndPicture() {
        val send = shareFromTheFullPlayer(playATopSong())
        assertEquals("Listen to Glass River (The Copper Canyon Band:Jul 19, 2020 at Austin, TX) on LivePhish ${server.url}/s/106",
            send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("image/*", send.type)
        assertTrue(server.requests.contains("GET /media/images/release-106.png"))
    }

    /** Plays top song "Glass River" of show 106 (in the listener's stash) from Home. */
    private fun playATopSong(): MainActivity {
        running.start()
        val main = launchToMain()
        openTopSongs(main).getChildAt(6).performClick()
        waitFor { exo.isPlaying }
        return main
    }

    /** The player is gone and the tab shows show 106's page (its track "Ember"). */
    private fun assertTheShowsPageIsOnTop(main: MainActivity) {
        val page = { (MainScreen.top(main) as? ReleaseDetailsEndlessFragment)?.childFragmentManager?.fragments
            ?.mapNotNull { it.view }?.firstOrNull { "Ember" in shownTexts(it) } }
        waitFor { page() != null }
        assertNotNull(page())
        assertNull(main.supportFragmentManager.findFragmentById(R.id.player_container))
    }

    @Test
    fun aRegularPlansTrackShowsNoLosslessMarkWhereALosslessPlansDoes() {
        StashScreen.subscribe(server)
        running.start()
        val main = launchToMain()
        val page = billing.openRelease(main, "102", "Paper Moon")
        StashScreen.tapText(page, "Paper Moon")
        // Read once the player knows the stream's format (and the players had time to show it).
        waitFor { exo.currentTracks.groups.isNotEmpty() }
        waitFor(500) { false }
        val mini = main.supportFragmentManager.findFragmentById(R.id.mini_player_container)!!.requireView().findViewById<View>(R.id.label_hifi)!!
        val full = openFullPlayer(main).findViewById<View>(R.id.label_hifi)!!
        assertEquals(listOf(View.GONE, View.GONE), listOf(mini.visibility, full.visibility))
        // Upgraded to the lossless plan, the release's next track streams lossless: both players mark it.
        StashScreen.subscribe(server, "monthly_hq_subscription")
        StashScreen.tapText(page, "Tidewater")
        waitFor { mini.isShown && full.isShown }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(mini.visibility, full.visibility))
    }

    /** Opens the full player's queue sheet: the More button of its row [row]. */
    private fun queueRowMore(main: MainActivity, row: Int): View {
        openFullPlayer(main).findViewById<View>(R.id.button_queue)!!.performClick()
        val full = main.supportFragmentManager.findFragmentById(R.id.player_container) as FullPlayerFragment
        var rows: RecyclerView? = null
        waitFor {
            rows = full.childFragmentManager.fragments.filterIsInstance<TrackListFragment>().firstOrNull()?.view?.findViewById(R.id.recycler_view)
            (rows?.adapter?.itemCount ?: 0) > row
        }
        home.layOut(rows!!)
        return rows!!.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.button_options)!!
    }

    private fun menuEntries() = shownTexts(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView)

    @Test
    fun theFullPlayersGoToTheShowGivesWayToTheShowsPage() {
        val main = playATopSong()
        openFullPlayer(main).findViewById<View>(R.id.button_go_to_show)!!.performClick()
        assertTheShowsPageIsOnTop(main)
    }

    @Test
    fun aQueueRowsMenuWithoutAPlanOffersTheShowAndShareAndGoesToTheShow() {
        val main = playATopSong()
        queueRowMore(main, 6).performClick()
        assertEquals(listOf("Go to the show", "Share"), menuEntries())
        PlaylistUi.tapMenu(main, R.id.go_to_show)
        assertTheShowsPageIsOnTop(main)
    }

    @Test
    fun aSubscribersQueueRowMenuQueuesSharesAndAddsToAPlaylist() {
        StashScreen.subscribe(server)
        val main = playTheLastTrackOfARelease()
        val more = queueRowMore(main, 2)
        more.performClick()
        assertEquals(listOf("Add to playlist", "Add to queue", "Go to the show", "Share"), menuEntries())
        PlaylistUi.tapMenu(main, R.id.add_to_queue)
        assertEquals(listOf("1013"), PlaylistUi.queueStore().loadTracks().map { it.id })
        more.performClick()
        PlaylistUi.tapMenu(main, R.id.share)
        assertEquals("Listen to Night Train (Harbor Lights:Feb 4, 2019 at Portland, OR) on LivePhish ${server.url}/s/101",
            PlaylistUi.sharedText(main))
        more.performClick()
        PlaylistUi.tapMenu(main, R.id.add_to_playlist)
        waitFor { main.supportFragmentManager.findFragmentById(R.id.player_container) is AddToPlaylistFragment }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.player_container)!!.requireView().isShown)
    }
}
