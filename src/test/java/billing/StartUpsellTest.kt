/*
 * Tests the subscribe flow from sign-in to content access, using the Play Store component that
 * installPlayStore registers. Each purchase goes through buyMonthlyFromTheProposal, which opens
 * the plans from the start proposal, checks both prices and buys the standard monthly plan. The
 * unpaid test expects an error toast, no receipt request to the server and locked content. The
 * unpaid test also checks the release page, that a tapped track does not play, and My Stash. The
 * paid test expects an active subscription, a receipt POST, the plans closing by themselves, and
 * playback. A third test closes the proposal and checks the stored reminder time.
 */
package billing

import account.allFragments
import account.settle
import account.signInToMain
import android.view.View
import android.widget.Button
import app.di.component.SingletonC
import app.purchase.SubscriptionFragment
import backend.BackendTest
import home.online
import home.tapTab
import androidx.lifecycle.ViewModelProvider
import feed.HeaderData
import feed.data.HeaderContent
import feed.data.ItemAction
import net.bravatec.livephish.ui.stash.MyStashViewModel
import net.bravatec.livephish.ui.stash.MyStashViewModel.MyStashState
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import purchase.proposal.ProposalDialog
import start.MainScreen

/**
 * From the launcher: a signed-in user without a plan gets the subscribe proposal on
 * start; its Subscribe opens the plans screen (the app's four plans). A plan bought from the Play
 * Store stand-in (which answers unpaid) grants nothing: a release the user did not buy shows its
 * "view plans" row and no download / playlist actions, its tracks don't play, and My Stash's
 * playlists ask for a plan. With the stand-in set to paid (test code only) the purchase reaches
 * the subscriptions API, the plans close themselves, and the same release offers its actions and
 * plays a tapped track. Closing the proposal offers the reminder, and "remind me" stores when it
 * was shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class StartUpsellTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val component get() = (app as LivePhishApplication).generatedComponent() as SingletonC
    /**
     * This is a getter, so each read returns the provider's current subscription rather than the
     * one held when the test started.
     */
    private val subscription get() = component.billing.subscriptionProvider.get().subscription
    /**
     * The player service is started before each test and closed after it; mediaItemCount, moves
     * and the queue checks all read from it.
     */
    private val running = player.RealPlaybackService()

    @Before
    fun playerAndNetwork() {
        online(true)
        running.start()
    }

    @After
    fun closeSession() = running.close()

    /**
     * single() makes every caller fail unless exactly one proposal dialog is attached.
     */
    private fun proposal(main: MainActivity) =
        allFragments(main).filterIsInstance<ProposalDialog>().single().requireView()

    /** Subscribe on the start proposal, then the standard plan's monthly price. */
    private fun buyMonthlyFromTheProposal(main: MainActivity): View {
        proposal(main).findViewById<View>(R.id.subscribe_button)!!.performClick()
        MainScreen.settle(main, 500)
        val plans = allFragments(main).filterIsInstance<SubscriptionFragment>().single().requireView()
        plans.findViewById<View>(R.id.subscription_lossless_card)!!.performClick()
        // The lossless card is opened only to check its yearly price; cancelling it returns to the
        // plans screen before the standard card is opened.
        assertEquals("$199.99 per year", ShadowDialog.getLatestDialog().findViewById<Button>(R.id.purchase_yearly_button)!!.text.toString())
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.purchase_cancel_button)!!.performClick()
        plans.findViewById<View>(R.id.subscription_standard_card)!!.performClick()
        val monthly = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.purchase_monthly_button)!!
        assertEquals("$9.99 per month", monthly.text.toString())
        // This click starts the purchase; the caller waits for its outcome, because the result
        // arrives asynchronously.
        monthly.performClick()
        return plans
    }

    private fun plansShown(main: MainActivity) = allFragments(main).any { it is SubscriptionFragment }

    /**
     * This matches by prefix on the server's request log, so any receipt POST to the google-play
     * subscriptions path counts, including its sub-paths.
     */
    private fun receiptsSent() = server.requests.any { it.startsWith("POST /api/v1/me/subscriptions/google-play") }

    @Test
    fun anUnpaidPurchaseGrantsNothingAndTheContentStaysLocked() {
        // setPaid is not called here, so the store answers the purchase as unpaid.
        installPlayStore()
        val main = signInToMain()
        val plans = buyMonthlyFromTheProposal(main)
        settle { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.error_common), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, plans.findViewById<View>(R.id.progress)!!.visibility)
        // The card being enabled again and the progress being hidden show that the screen
        // recovered from the failure.
        assertTrue(plans.findViewById<View>(R.id.subscription_standard_card)!!.isEnabled)
        assertFalse(subscription.isActive())
        assertFalse(receiptsSent())
        plans.findViewById<View>(R.id.close)!!.performClick()
        // The plans screen is closed by hand here; the paid test instead waits for it to close by
        // itself.
        MainScreen.settle(main, 300)
        assertFalse(plansShown(main))

        val page = openRelease(main, "102", "Tidewater", "Paper Moon")
        assertTrue(page.findViewById<View>(R.id.button_view_plans)!!.isShown)
        assertFalse(page.findViewById<View>(R.id.actions_panel)!!.isShown)
        // tapRow passes the tap up to the nearest ancestor that has a click listener, as a finger
        // would.
        tapRow(shownText(page, "Paper Moon")!!)
        MainScreen.settle(main, 500)
        // An empty player shows that the locked track was never queued.
        assertEquals(0, running.exo.mediaItemCount)

        main.tapTab(R.id.nav_my_stash)
        // ViewModelProvider on the top fragment returns the same MyStashViewModel instance that
        // the fragment uses, so its state reflects what is on screen.
        val stash = ViewModelProvider(MainScreen.top(main) as StashFragment)[MyStashViewModel::class.java]
        settle { stash.state.value is MyStashState.LoadedData }
        // single fails unless exactly one playlists header is present.
        val playlists = (stash.state.value as MyStashState.LoadedData).data.filterIsInstance<HeaderData>().single { it.section == ItemAction.Playlists }
        assertTrue(playlists.subtitle is HeaderContent.Subscribe)
    }

    @Test
    fun aPaidPurchaseReachesTheSubscriptionsApiAndUnlocksTheSameRelease() {
        // setPaid(true) makes the store report the purchase as paid, which lets the receipt reach
        // the API.
        installPlayStore().setPaid(true)
        val main = signInToMain()
        buyMonthlyFromTheProposal(main)
        // The purchase finishes asynchronously, so this waits until the provider reports an active
        // subscription.
        settle { subscription.isActive() }
        assertTrue(subscription.isActive())
        assertTrue(receiptsSent())
        settle { !plansShown(main) }
        assertFalse(plansShown(main))

        val page = openRelease(main, "102", "Tidewater", "Paper Moon")
        // The view plans button passes this check if it is either missing or hidden.
        assertNull(page.findViewById<View>(R.id.button_view_plans)?.takeIf { it.isShown })
        assertTrue(page.findViewById<View>(R.id.actions_panel)!!.isShown)
        tapRow(shownText(page, "Paper Moon")!!)
        val queue = component.playback.defaultQueueManager.get()
        // The wait ends only when the release's three tracks are queued and the player has
        // recorded at least one move.
        settle { queue.items.size == 3 && running.moves.isNotEmpty() }
        // The first move is an index into the queue, so the item it points to must be the tapped
        // track.
        assertEquals("Paper Moon", queue.items[running.moves.first()].mediaMetadata.title.toString())
    }

    @Test
    fun closingTheProposalOffersTheReminderWhichIsStored() {
        val main = signInToMain()
        proposal(main).findViewById<View>(R.id.close_button)!!.performClick()
        MainScreen.settle(main, 300)
        // The time is read before the click, so the stored value must fall between this moment and
        // now.
        val before = System.currentTimeMillis()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.remind)!!.performClick()
        val stored = component.userPreferences.get().subscriptionPopupShownLastTime
        // The lower bound is 60 000 ms earlier than before, which allows for a clock that runs
        // slightly behind.
        assertTrue(stored in (before - 60_000)..System.currentTimeMillis())
    }
}
