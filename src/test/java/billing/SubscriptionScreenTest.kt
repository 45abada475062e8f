package billing

import account.openSettings
import account.settle
import account.signInToMain
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.di.component.SingletonC
import app.purchase.ChangeSubscriptionPlanDialogFragment
import backend.BackendTest
import home.online
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The plans screen's paid paths from the launcher, with the Play Store stand-in set to paid (test code only):
 * a standard subscriber's Settings offers Upgrade, whose change-plan dialog buys the lossless plan
 * through the subscriptions API, and Settings then shows it; Settings' restore sends the store's owned purchases to the API.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest : BackendTest() {
    private val component get() = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC
    private val subscription get() = component.billing.subscriptionProvider.get().subscription
    private fun restores() = server.requests.count { it.startsWith("POST /api/v1/me/subscriptions/google-play/restore") }

    @Before
    fun network() = online(true)

    /** A standard plan bought from the store before Settings opens. */
    private fun standardSubscriber(): MainActivity {
        installPlayStore().setPaid(true)
        val main = signInToMain()
        component.billing.billingManagerWrapper.get().purchaseSubscription("monthly_subscription")
        settle { subscription.isActive() }
        return main
    }

    @Test
    fun upgradeInSettingsBuysTheLosslessPlanThroughTheApi() {
        val main = standardSubscriber()
        val settings = openSettings(main)
        val upgrade = settings.requireView().findViewById<Button>(R.id.change_plan_button)!!
        assertEquals(main.getString(R.string.upgrade_plan), upgrade.text.toString())
        upgrade.performClick()
        var dialog: ChangeSubscriptionPlanDialogFragment? = null
        settle { dialog = settings.parentFragmentManager.fragments.filterIsInstance<ChangeSubscriptionPlanDialogFragment>().firstOrNull(); dialog?.view != null }
        val view = dialog!!.requireView()
        assertEquals(main.getString(R.string.quality_lossless_label), view.findViewById<TextView>(R.id.purchase_dialog_title)!!.text.toString())
        val before = restores()
        view.findViewById<Button>(R.id.purchase_yearly_button)!!.performClick()

        // Settings, open behind the dialog, takes the change on the main thread and shows the new plan.
        fun plan() = settings.requireView().findViewById<TextView>(R.id.current_subscription_plan_text)!!
        settle { subscription.hasHighQuality() && !dialog!!.isAdded && plan().isShown }
        assertTrue(restores() > before)
        assertTrue(subscription.hasHighQuality())
        assertFalse(dialog!!.isAdded)
        assertEquals(main.getString(R.string.quality_lossless_label), plan().text.toString())
    }

    @Test
    fun restoreInSettingsSendsTheOwnedPurchasesToTheApi() {
        val main = standardSubscriber()
        val before = restores()
        openSettings(main).requireView().findViewById<View>(R.id.subscription_restore)!!.performClick()
        settle { ShadowToast.getLatestToast() != null }
        assertEquals(main.getString(R.string.restore_success_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, restores())
    }
}
