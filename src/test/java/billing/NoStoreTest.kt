/*
 * Walks a signed-in user from the start proposal's Subscribe to the plans screen and tries to buy
 * the lossless yearly plan when no Play Store billing service has been registered. The test waits
 * for the first toast and accepts either of two store error messages. It then checks that the
 * plans screen can be used again and that the subscription is still inactive.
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
 * The plans screen's error path from the launcher: on a device without the Play Store the plans screen tells
 * the user that Google Play cannot be reached, keeps the plans usable, and nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
class NoStoreTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This getter casts the application each time it is read, so it always reaches the component
     * the application currently holds.
     */
    private val component get() = (app as LivePhishApplication).generatedComponent() as SingletonC

    @Test
    fun withoutThePlayStoreAPurchaseReportsTheStoreAndGrantsNothing() {
        val main = signInToMain()
        // single() fails the test unless exactly one ProposalDialog is attached when sign-in
        // finishes.
        allFragments(main).filterIsInstance<ProposalDialog>().single().requireView().findViewById<View>(R.id.subscribe_button)!!.performClick()
        MainScreen.settle(main, 500)
        // The plans view is captured once here and checked again after the failed purchase.
        val plans = allFragments(main).filterIsInstance<SubscriptionFragment>().single().requireView()

        plans.findViewById<View>(R.id.subscription_lossless_card)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.purchase_yearly_button)!!.performClick()

        // This waits only for some toast to appear, so the assertion below checks whichever
        // message came first.
        settle { ShadowToast.getLatestToast() != null }
        // Either of the two strings counts as a store error, and the check passes on either one.
        val storeErrors = listOf(R.string.purchasing_google_play_service_error, R.string.purchasing_client_not_ready_error).map(app::getString)
        assertTrue(ShadowToast.getTextOfLatestToast() in storeErrors)
        assertTrue(plans.findViewById<View>(R.id.subscription_lossless_card)!!.isEnabled)
        assertEquals(View.GONE, plans.findViewById<View>(R.id.progress)!!.visibility)
        assertFalse(component.billing.subscriptionProvider.get().subscription.isActive())
    }
}
