/*
 * Drives the Browse tab's search box through MainActivity. search types a query and fires
 * IME_ACTION_SEARCH. The tests then read the tab's rows, the no-results view, the server's
 * recorded requests and the stored search history. The first test depends on order: search,
 * cancel, then refocus the empty box to see the query under "Recent searches", then search again
 * to reach the matches.
 */
package screens

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import account.settle
import app.browse.releases.BrowseReleasesFragment
import app.di.component.SingletonC
import backend.BackendTest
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
import screens.BrowseTab.awaitTop
import screens.BrowseTab.rows
import start.MainScreen
import home.shownTexts

/**
 * Search the catalogue, from the launcher: on the Browse tab the search box sends the query
 * to the stand-in server, lists what matched under its group, keeps the query in the history,
 * opens the releases of a match with their pictures, and says when nothing matched or the query
 * is too short.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseSearchTest : BackendTest() {

    /**
     * Focuses the box, sets the text, then sends the search editor action that starts the query.
     * It returns the tab so callers can read its rows.
     */
    private fun search(main: MainActivity, query: String): BrowseFragment {
        val tab = awaitTop<BrowseFragment>(main)
        val box = tab.requireView().findViewById<EditText>(R.id.edittext_query)!!
        box.requestFocus()
        box.setText(query)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return tab
    }

    @Test
    fun aWordOfTheirTitlesFindsTheAlbumsKeepsTheQueryAndOpensAMatch() {
        val main = BrowseTab.open()
        val tab = search(main, "collection")
        // Five rows: the "Album titles" group header followed by four matching albums.
        settle { rows(tab).size == 5 }
        assertEquals(
            listOf("Album titles", "Harbor Lights Live Collection", "Mira Okafor Trio Live Collection",
                "Northbound Static Live Collection", "The Copper Canyon Band Live Collection"),
            rows(tab)
        )

        // Cancel clears the query; focusing the empty box then shows the history, with a header
        // and the one stored query.
        tab.requireView().findViewById<View>(R.id.button_cancel)!!.performClick()
        tab.requireView().findViewById<EditText>(R.id.edittext_query)!!.requestFocus()
        settle { rows(tab).size == 2 }
        assertEquals(listOf("Recent searches", "collection"), rows(tab))

        search(main, "collection")
        settle { rows(tab).size == 5 }
        BrowseTab.tapRow(tab, "Mira Okafor Trio Live Collection")
        val releases = awaitTop<BrowseReleasesFragment>(main)
        settle { rows(releases).isNotEmpty() }
        assertEquals(listOf("Mira Okafor Trio"), BrowseTab.column(releases, R.id.text_artist))
        // The match's picture comes from the stand-in.
        settle { "GET /media/images/release-112.png" in server.requests }
        assertTrue(server.requests.contains("GET /media/images/release-112.png"))
    }

    @Test
    fun aVenueMatchListsItsShowsWithTheirDays() {
        val main = BrowseTab.open()
        val tab = search(main, "lantern")
        settle { "The Lantern Room" in rows(tab) }
        BrowseTab.tapRow(tab, "The Lantern Room")
        val releases = awaitTop<BrowseReleasesFragment>(main)
        settle { rows(releases).isNotEmpty() }
        // A match with a performance date is a show: its row gives the day, not only the year.
        assertTrue(BrowseTab.column(releases, R.id.text_date).toString(),
            "Apr 10, 2021" in BrowseTab.column(releases, R.id.text_date))
    }

    @Test
    fun aShortQueryKeepsTheKeepTypingHintWithAndWithoutAHistory() {
        val main = BrowseTab.open()
        val tab = awaitTop<BrowseFragment>(main)
        val box = tab.requireView().findViewById<EditText>(R.id.edittext_query)!!
        // Focuses and waits, searches "ab", waits, then expects the no-results view with the "Keep
        // typing" text. It runs once with an empty history and again after "collection" is stored.
        fun typeAb() {
            box.requestFocus()
            MainScreen.settle(main, 300)
            search(main, "ab")
            MainScreen.settle(main, 500)
            assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.view_no_results)!!.visibility)
            assertTrue(shownTexts(tab.requireView()).toString(), "Keep typing" in shownTexts(tab.requireView()))
        }
        typeAb()
        search(main, "collection")
        settle { rows(tab).size == 5 }
        typeAb()
    }

    @Test
    fun aWordInNoReleaseShowsNoResults() {
        val main = BrowseTab.open()
        val tab = search(main, "zeppelin")
        val noResults = tab.requireView().findViewById<View>(R.id.view_no_results)!!
        // Waits until a catalog.search request has gone out and the no-results view is visible.
        settle { server.requests.any { it.contains("catalog.search") } && noResults.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, noResults.visibility)
        // With no matches the list is not visible alongside the no-results view.
        assertTrue(tab.requireView().findViewById<View>(R.id.recycler_view)!!.visibility != View.VISIBLE)
        val prefs = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).userPreferences.get()
        // Even a query that matched nothing is kept in the history.
        assertEquals(listOf("zeppelin"), prefs.searchHistory)
    }
}
