/*
 * Exercises the My Stash tab from a real launch through StashScreen.open. loaded() waits on the
 * fragment's view model until it leaves Idle and Loading, and each test casts the result to the
 * state it expects. The view checks then follow clicks into the scanner or the plans screen, each
 * followed by a 500 ms settle. One test first gives the server-side user a plan and a playlist,
 * and another first registers a new account.
 */
package stash

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.barcodescanner.BarcodeScannerFragment
import app.purchase.SubscriptionFragment
import backend.BackendTest
import feed.ReleasesCarouselData
import feed.WebcastsCarouselData
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.MyStashViewModel
import net.bravatec.livephish.ui.stash.MyStashViewModel.MyStashState
import net.bravatec.livephish.ui.stash.StashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import start.MainScreen

/**
 * My Stash root, from the launcher: the signed-in listener's tab shows their shows and
 * webcasts, and its scan button opens the barcode scanner; a new listener without a plan gets the
 * empty state, whose subscribe link opens the plans; the trial banner opens the plans, whose
 * Close returns to My Stash.
 */
@RunWith(RobolectricTestRunner::class)
class MyStashTest : BackendTest() {

    /**
     * ViewModelProvider keyed on the fragment returns the instance the fragment already uses. The
     * extra 300 ms settle lets the views catch up with the state before assertions read them.
     */
    private fun loaded(stash: StashFragment): MyStashState {
        val viewModel = ViewModelProvider(stash)[MyStashViewModel::class.java]
        StashScreen.until { viewModel.state.value.let { it !is MyStashState.Idle && it !is MyStashState.Loading } }
        MainScreen.settle(stash.requireActivity(), 300)
        return viewModel.state.value
    }

    @Test
    fun theListenersStashShowsTheirShowsAndWebcastsAndScans() {
        val main = StashScreen.open()
        val stash = MainScreen.top(main) as StashFragment

        // The cast throws if the state settled on anything other than LoadedData.
        val state = loaded(stash) as MyStashState.LoadedData

        // Sorted because only membership is checked. Id 106 appears both among the releases and as
        // the only webcast.
        assertEquals(listOf("101", "106"), state.data.filterIsInstance<ReleasesCarouselData>().single().releases.map { it.id }.sorted())
        assertEquals(listOf("106"), state.data.filterIsInstance<WebcastsCarouselData>().single().webcasts.map { it.id })
        assertTrue(stash.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.isVisible)
        assertTrue(main.getString(R.string.my_webcasts) in StashScreen.texts(stash.requireView()))

        stash.requireView().findViewById<View>(R.id.button_scan_barcode)!!.performClick()
        MainScreen.settle(main, 500)
        assertTrue(main.supportFragmentManager.fragments.any { it is BarcodeScannerFragment && it.isVisible })
    }

    /** A playlist's row shows its first track's release picture, which the app asks the stand-in for. */
    @Test
    fun aPlaylistsRowShowsItsFirstTracksReleasePicture() {
        // The plan and the playlist have to be on the server before open, because the stash loads
        // during open.
        StashScreen.subscribe(server)
        server.users["listener@example.com"]!!.add("legacyPlaylists", com.google.gson.JsonParser.parseString(
            """[{"id": "9501", "name": "Lantern nights", "trackIds": ["1031", "1011"]}]"""))
        val stash = MainScreen.top(StashScreen.open()) as StashFragment

        loaded(stash)

        assertTrue("Lantern nights" in playlists.PlaylistUi.texts(playlists.PlaylistUi.list(stash)))
        // The image request is asynchronous and comes after the list is shown, so it is polled
        // for; the following assertion makes a timeout fail.
        StashScreen.until { "GET /media/images/release-103.png" in server.requests }
        assertTrue(server.requests.contains("GET /media/images/release-103.png"))
    }

    @Test
    fun aNewListenerWithoutAPlanGetsTheEmptyStateAndItsSubscribeLink() {
        // Registers the account on the server first so the sign-in in open succeeds for a user
        // with no plan and no stash.
        assertTrue(await { backend().registrationApi.get().registerByEmail("new@example.com", "longenough", false).await() } is ApiResult.Success)
        val main = StashScreen.open("new@example.com", "longenough")
        val stash = MainScreen.top(main) as StashFragment

        // A fresh account has no plan, so the empty state carries isUserSubscribed = false.
        assertEquals(MyStashState.EmptyData(isUserSubscribed = false), loaded(stash))
        assertTrue(stash.requireView().findViewById<View>(R.id.empty_view)!!.isVisible)
        val subscribe = stash.requireView().findViewById<View>(R.id.empty_view_subscribe_text)!!
        assertTrue(subscribe.isVisible)

        subscribe.performClick()
        MainScreen.settle(main, 500)
        assertTrue(main.supportFragmentManager.fragments.any { it is SubscriptionFragment })
    }

    @Test
    fun theTrialBannerOpensThePlansAndCloseReturnsToMyStash() {
        val main = StashScreen.open()
        val stash = MainScreen.top(main) as StashFragment
        val banner = stash.requireView().findViewById<View>(R.id.layout_banner)!!
        assertTrue(banner.isShown)

        banner.performClick()
        MainScreen.settle(main, 500)
        // single throws unless exactly one plans screen was added.
        val plans = main.supportFragmentManager.fragments.single { it is SubscriptionFragment }
        plans.requireView().findViewById<View>(R.id.close)!!.performClick()
        MainScreen.settle(main, 500)
        assertTrue(main.supportFragmentManager.fragments.none { it is SubscriptionFragment })
        // Identity (===) checks that the same fragment instance is back on top, not a recreated
        // one.
        assertTrue(MainScreen.top(main) === stash && stash.requireView().isShown)
    }
}
