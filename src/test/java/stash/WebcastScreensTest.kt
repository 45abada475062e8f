/*
 * Starts from a real launch with two more ids added to the server-side stash. It follows My
 * Stash's webcasts header into the full list, opens the first card's details and checks the text
 * its share sends. Each step waits with until or a 500 ms settle, because the screens load
 * asynchronously.
 */
package stash

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendTest
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.ui.stash.webcasts.WebcastsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.MainScreen
import webcast.WebcastDetailsFragment

/**
 * From the launcher: with three webcasts in the stash, My Stash's webcasts row offers "view
 * all", which lists them; a card opens that webcast's details, whose share names its date.
 */
@RunWith(RobolectricTestRunner::class)
class WebcastScreensTest : BackendTest() {

    @Test
    fun viewAllListsTheWebcastsAndACardOpensItsDetails() {
        // With 106 already there, adding 103 and 109 before open gives the three webcasts the grid
        // must show.
        server.users["listener@example.com"]!!.getAsJsonArray("stash").apply { add("103"); add("109") }
        val main = StashScreen.open()
        val stash = MainScreen.top(main) as StashFragment
        // view is null-checked because the fragment's view may not exist yet while polling.
        StashScreen.until { stash.view?.findViewById<View>(R.id.button_header_view_all)?.isShown == true }

        // Picks the laid-out row whose texts include the webcasts header; only rows currently
        // attached to the list are searched.
        val header = stash.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { main.getString(R.string.my_webcasts) in StashScreen.texts(it) }
        }
        header.findViewById<View>(R.id.button_header_view_all)!!.performClick()
        MainScreen.settle(main, 500)
        val webcasts = MainScreen.top(main) as WebcastsFragment
        val grid = webcasts.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits for three laid-out cards, then checks the adapter agrees.
        StashScreen.until { grid.childCount == 3 }
        assertEquals(3, grid.adapter!!.itemCount)

        grid.getChildAt(0).performClick()
        MainScreen.settle(main, 500)
        val details = MainScreen.top(main) as WebcastDetailsFragment
        StashScreen.until { "The Lantern Room" in StashScreen.texts(details.requireView()).joinToString() }
        assertTrue(StashScreen.texts(details.requireView()).any { it.contains("The Lantern Room") })

        // Its share names the webcast's date with its year.
        details.requireView().findViewById<View>(R.id.btn_share)!!.performClick()
        // The share goes out through a chooser, so the real share Intent sits inside the chooser's
        // EXTRA_INTENT. The getParcelableExtra overload used is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is date, venue, city and state joined by ", ".
        assertEquals("Apr 10, 2021, The Lantern Room, Austin, TX", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
