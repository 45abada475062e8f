/*
 * Tests the Browse tab's "browse by" lists through MainActivity using the BrowseTab helpers.
 * openList taps a tile and returns a BrowseByFragment that already has rows. releasesOf taps a row
 * and returns a BrowseReleasesFragment that already has rows. Every read of rows is preceded by a
 * settle wait, because loading is asynchronous. One test calls BrowseByArtistStrategy directly
 * after stopping the server, to check the error path without any screen.
 */
package screens

import android.widget.ListView
import android.widget.TextView
import account.settle
import android.view.View
import home.shownTexts
import app.browse.di.BrowseByFragment
import app.browse.releases.BrowseReleasesFragment
import app.nav.screens.CatalogScreens
import app.common.ErrorMessage
import app.di.component.SingletonC
import backend.BackendTest
import browse.FirstLettersListFragment
import browse.strategy.BrowseByArtistStrategy
import keys.ScreenKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.browse.BrowseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import releasedetails.ReleaseDetailsEndlessFragment
import screens.BrowseTab.awaitTop
import screens.BrowseTab.column
import screens.BrowseTab.rows

/**
 * Browse by artist / song letters / tour / year -> releases, from the launcher: a Browse
 * tile lists the server's artists, letter groups, tours or years; a row opens its releases; a
 * release row routes to the release page (its content is the release part's); Back walks back to
 * the Browse tab's root. With the catalogue unreachable, the artists' load ends with the error
 * and no rows.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseByTest : BackendTest() {

    /**
     * tile is a view id inside BrowseFragment's view. The method returns only once the list has at
     * least one row, so callers can read rows at once.
     */
    private fun openList(main: MainActivity, tile: Int): BrowseByFragment {
        awaitTop<BrowseFragment>(main).requireView().findViewById<android.view.View>(tile)!!.performClick()
        val list = awaitTop<BrowseByFragment>(main)
        settle { rows(list).isNotEmpty() }
        return list
    }

    /**
     * entry is matched against the first text each row shows.
     */
    private fun releasesOf(main: MainActivity, list: BrowseByFragment, entry: String): BrowseReleasesFragment {
        BrowseTab.tapRow(list, entry)
        val releases = awaitTop<BrowseReleasesFragment>(main)
        settle { rows(releases).isNotEmpty() }
        return releases
    }

    @Test
    fun aYearListsItsShowsAndAShowOpensTheReleasePage() {
        val main = BrowseTab.open()
        val years = openList(main, R.id.tile_by_year)
        // newest first, as the app sorts them; 2022 is the albums' release year
        assertEquals(listOf("2022", "2021", "2020", "2019"), rows(years))

        val shows = releasesOf(main, years, "2020")
        assertEquals(
            listOf("Mira Okafor Trio", "The Copper Canyon Band", "Northbound Static", "Harbor Lights"),
            column(shows, R.id.text_artist)
        )
        // Registered before the tap, so it records the tags of fragments attached afterwards; the
        // returned list keeps filling as screens attach.
        val routed = BrowseTab.routedTags(main)
        BrowseTab.tapRow(shows, "Northbound Static", R.id.text_artist)
        // The expected tag is ReleaseDetailsEndlessFragment's screen key followed by the release
        // id "114".
        val releasePage = ScreenKeys.keyOf(ReleaseDetailsEndlessFragment::class) + "114"
        // The page's content is the release part's: what it does once attached is not asserted here.
        runCatching { settle { releasePage in routed } }
        assertTrue(routed.toString(), releasePage in routed)

        // Back goes the way the taps came: the year's shows, the years, the Browse tab's root.
        for (screen in listOf(BrowseReleasesFragment::class.java, BrowseByFragment::class.java, BrowseFragment::class.java)) {
            main.onBackPressed()
            // runCatching around top covers moments during the transition when no top screen can
            // be read.
            settle { screen.isInstance(runCatching { BrowseTab.top(main) }.getOrNull()) }
            assertTrue(screen.isInstance(BrowseTab.top(main)))
        }
    }

    @Test
    fun songLettersGroupTheSongsByTheirFirstLetterAndASongListsItsShows() {
        val main = BrowseTab.open()
        val groups = openList(main, R.id.tile_by_song)
        // Nine groups of three letters each; the last holds Y, Z and "#".
        assertEquals(listOf("ABC", "DEF", "GHI", "JKL", "MNO", "PQR", "STU", "VWX", "YZ#"), rows(groups))

        BrowseTab.tapRow(groups, "STU")
        val songs = awaitTop<FirstLettersListFragment>(main)
        val list = songs.requireView().findViewById<ListView>(R.id.list_view)!!
        // The adapter is set asynchronously; reading before it exists would fail.
        settle { list.adapter != null }
        // Each row's view is built through the adapter, since the ListView is not laid out here.
        fun titles() = (0 until list.adapter.count).map { (list.adapter.getView(it, null, list) as TextView).text.toString() }
        assertEquals(listOf("Silver Morning", "Sundown Reel", "Tidewater"), titles())
        assertEquals("STU", songs.requireView().findViewById<TextView>(R.id.text_title)!!.text.toString())

        // Position 1 is "Sundown Reel" in the titles asserted above.
        list.performItemClick(null, 1, 0)
        val shows = awaitTop<BrowseReleasesFragment>(main)
        settle { rows(shows).isNotEmpty() }
        // Checks that the catalog.containersAll request carried the chosen song.
        assertTrue(server.requests.any { it.contains("catalog.containersAll") && it.contains("Sundown") })
        assertTrue(column(shows, R.id.text_artist).isNotEmpty())
    }

    @Test
    fun toursNameTheirArtistApartAndATourListsItsShows() {
        val main = BrowseTab.open()
        val tours = openList(main, R.id.tile_by_tour)
        assertEquals(listOf("Spring Run 2020-2021", "Summer Tour", "Mountain Dates"), rows(tours))
        // On tour rows text_subtitle holds the artist's name, in the same order as the tours.
        assertEquals(listOf("Harbor Lights", "The Copper Canyon Band", "Northbound Static"), column(tours, R.id.text_subtitle))

        val shows = releasesOf(main, tours, "Summer Tour")
        assertEquals(3, column(shows, R.id.text_artist).size)
        // Three shows, all from one artist, checked as a count and as a set.
        assertEquals(setOf("The Copper Canyon Band"), column(shows, R.id.text_artist).toSet())
    }

    @Test
    fun artistsListTheCatalogueAndAnArtistListsOnlyTheirReleases() {
        val main = BrowseTab.open()
        val artists = openList(main, R.id.tile_by_artist)
        assertEquals(listOf("Harbor Lights", "Mira Okafor Trio", "Northbound Static", "The Copper Canyon Band"), rows(artists))

        val shows = releasesOf(main, artists, "Mira Okafor Trio")
        assertEquals(setOf("Mira Okafor Trio"), column(shows, R.id.text_artist).toSet())
        assertEquals(4, column(shows, R.id.text_artist).size)
    }

    @Test
    fun anUnreachableCatalogueEndsTheArtistsLoadWithTheErrorAndNoRows() {
        val app = RuntimeEnvironment.getApplication() as LivePhishApplication
        // Built on the singleton component's catalog repository, with no screen involved.
        val strategy = BrowseByArtistStrategy(app, (app.generatedComponent() as SingletonC).offline.catalogRepository.get())
        // Stopped before the load starts, so the repository's request cannot get an answer.
        server.stop()
        val errors = mutableListOf<ErrorMessage>()
        // Runs on Dispatchers.IO so settle can keep polling on the test thread; errors collects
        // every error the strategy reports.
        val load = CoroutineScope(Dispatchers.IO).async { strategy.loadData { errors += it } }
        settle { load.isCompleted }
        // One failed load reports exactly one error.
        assertEquals(1, errors.size)
        assertTrue("the load never ended", load.isCompleted)
        // The load has completed, so await returns at once; its result must be an empty list.
        assertEquals(emptyList<Any>(), runBlocking { load.await() })
    }

    @Test
    fun aYearWithoutReleasesSaysNoneWereFound() {
        val main = BrowseTab.open()
        val years = openList(main, R.id.tile_by_year)
        // No release is from 1999: its releases open as a year row's do, and the server finds none.
        years.navigator.replaceScreen(CatalogScreens.YearScreen("1999"))
        val status = awaitTop<BrowseReleasesFragment>(main).requireView().findViewById<View>(R.id.generalStatusView)!!
        // Waits until the status view is shown and its visible texts include the no-results
        // message.
        settle { status.isShown && "No results found" in shownTexts(status) }
        assertTrue(shownTexts(status).toString(), status.isShown && "No results found" in shownTexts(status))
    }
}
