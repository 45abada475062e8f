/*
 * Checks Settings for a paying and a non-paying user. Each test installs the Play Store helper
 * before signing in. The first test buys the lossless plan through the billing manager and waits
 * for the subscription provider to report high quality. Only then does it open Settings, flip the
 * lossless switch against the stored audio setting and try to delete the account. The second test
 * gives the active network internet capability, then restores with nothing bought.
 */
package account

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.di.component.SingletonC
import backend.BackendTest
import billing.installPlayStore
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import start.MainScreen

/**
 * Settings' rules: a lossless subscriber (bought with the Play Store stand-in set to paid, test
 * code only) gets the lossless switch, which stores the choice, and may not delete an account whose
 * Google Play plan still renews; restoring with nothing bought says so.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest : BackendTest() {
    /**
     * A getter, so each use reads the component from the current application.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC

    @Test
    fun losslessPlanHasItsSwitchAndARenewingPlanBlocksDeletion() {
        installPlayStore().setPaid(true)
        val main = signInToMain()
        // Buys through the billing wrapper directly instead of the plans screen. The purchase
        // completes asynchronously, hence the settle on the next line.
        component.billing.billingManagerWrapper.get().purchaseSubscription("monthly_hq_subscription")
        settle { component.billing.subscriptionProvider.get().subscription.hasHighQuality() }
        val settings = openSettings(main)
        val view = settings.requireView()

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.playback_options_container)!!.visibility)
        assertEquals(main.getString(R.string.change_plan), view.findViewById<TextView>(R.id.change_plan_button)!!.text.toString())
        val lossless = view.findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.lossless_switch)!!
        // Read before the click, so the test expects the opposite of whatever was stored.
        val before = component.audioSettingsStorage.get().isLosslessEnabled
        lossless.performClick()
        assertEquals(!before, component.audioSettingsStorage.get().isLosslessEnabled)

        view.findViewById<View>(R.id.delete_account_button)!!.performClick()
        var dialog: DialogFragment? = null
        // The confirmation is added to Settings' parent fragment manager as ConfirmationDialog.
        // The loop waits until its Dialog exists, because the fragment can be found before its
        // dialog is created.
        settle { dialog = settings.parentFragmentManager.findFragmentByTag("ConfirmationDialog") as? DialogFragment; dialog?.dialog != null }
        assertEquals(main.getString(R.string.delete_account_title_need_cancel),
            dialog!!.dialog!!.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // Gives any delete call time to go out; none may be sent while the plan still renews.
        MainScreen.settle(main, 300)
        assertFalse(server.requests.any { it.startsWith("DELETE /api/v1/me") })
    }

    @Test
    fun restoreWithNothingBoughtSaysSo() {
        installPlayStore()
        val main = signInToMain()
        // Robolectric's network has no internet capability: the app would take itself for offline.
        val cm = main.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Sets the capabilities on the active network, the one the app's connectivity check would
        // read.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        openSettings(main).requireView().findViewById<View>(R.id.subscription_restore)!!.performClick()
        settle { ShadowToast.getLatestToast() != null }
        assertEquals(main.getString(R.string.restore_failed_no_subscription_msg), ShadowToast.getTextOfLatestToast())
        // The failed restore leaves the subscription inactive.
        assertTrue(!component.billing.subscriptionProvider.get().subscription.isActive())
    }
}
