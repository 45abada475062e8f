package billing

import account.allFragments
import account.settle
import account.signInToMain
import android.view.View
import android.widget.Button
import app.di.component.SingletonC
import app.purchase.SubscriptionFragment
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import purchase.proposal.ProposalDialog
import start.MainScreen

/**
 * J31 from the launcher: a signed-in user without a plan gets the subscribe proposal on start;
 * its Subscribe opens the plans screen, where a plan bought from the Play Store stand-in (which
 * answers unpaid) grants nothing and reaches no subscriptions API; closing the proposal offers the
 * reminder, and "remind me" stores when it was shown.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpsellTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val component get() = (app as LivePhishApplication).generatedComponent() as SingletonC

    private fun proposal(main: android.app.Activity) =
        allFragments(main as net.bravatec.livephish.ui.activity.main.MainActivity).filterIsInstance<ProposalDialog>().single().requireView()

    @Test
    fun proposalOnStartOpensThePlansAndAnUnpaidPurchaseGrantsNothing() {
        installPlayStore()
        val main = signInToMain()
        proposal(main).findViewById<View>(R.id.subscribe_button)!!.performClick()
        MainScreen.settle(main, 500)
        val plans = allFragments(main).filterIsInstance<SubscriptionFragment>().single().requireView()

        plans.findViewById<View>(R.id.subscription_standard_card)!!.performClick()
        val monthly = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.purchase_monthly_button)!!
        assertEquals("$9.99 per month", monthly.text.toString())
        monthly.performClick()
        settle { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.error_common), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, plans.findViewById<View>(R.id.progress)!!.visibility)
        assertFalse(component.billing.subscriptionProvider.get().subscription.isActive())
        assertFalse(server.requests.any { it.startsWith("POST /api/v1/me/subscriptions/google-play") })
    }

    @Test
    fun closingTheProposalOffersTheReminderWhichIsStored() {
        val main = signInToMain()
        proposal(main).findViewById<View>(R.id.close_button)!!.performClick()
        MainScreen.settle(main, 300)
        val before = System.currentTimeMillis()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.remind)!!.performClick()
        val stored = component.userPreferences.get().subscriptionPopupShownLastTime
        assertTrue(stored in (before - 60_000)..System.currentTimeMillis())
    }
}
