package account

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.purchase.SubscriptionFragment
import backend.BackendTest
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.MainScreen

/**
 * J33 from the launcher: the Home tab's settings button opens Settings, which shows the signed-in
 * account, a Subscribe button for a user without a plan (no plan text, no lossless switch, no
 * downloads section) and the app's version; Subscribe opens the plans screen (J31's plan row).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : BackendTest() {

    @Test
    fun settingsShowTheAccountThePlanAndTheVersion() {
        val main = signInToMain()
        val view = openSettings(main).requireView()
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        fun visibility(id: Int) = view.findViewById<View>(id)!!.visibility

        assertEquals("listener@example.com", text(R.id.email_text))
        assertEquals("Log out listener@example.com", text(R.id.logout_button))
        assertEquals(main.getString(R.string.subscribe), text(R.id.change_plan_button))
        assertEquals(View.VISIBLE, visibility(R.id.change_plan_button))
        assertEquals(View.GONE, visibility(R.id.current_subscription_plan_text))
        assertEquals(View.GONE, visibility(R.id.playback_options_container))
        assertEquals(View.GONE, visibility(R.id.settings_download_section))
        assertEquals(View.VISIBLE, visibility(R.id.subscription_restore))
        assertTrue(text(R.id.app_version).startsWith("Version "))

        view.findViewById<Button>(R.id.change_plan_button)!!.performClick()
        MainScreen.settle(main, 500)
        assertTrue(allFragments(main).any { it is SubscriptionFragment && it.isVisible })
    }

    /** A lossless subscriber's Settings: plan, free space and downloads; the switches keep their choice over a restart. */
    @Test
    fun aSubscribersSettingsShowThePlanAndSpaceAndKeepTheirSwitches() {
        server.users["listener@example.com"]!!.addProperty("subscription", "monthly_hq_subscription")
        home.online(true)
        val main = signInToMain()
        var view = openSettings(main).requireView()
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        fun switch(id: Int) = view.findViewById<SwitchMaterial>(id)!!

        assertEquals(main.getString(R.string.quality_lossless_label), text(R.id.current_subscription_plan_text))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.settings_download_section)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.offline_playback_container)!!.visibility)
        assertTrue(text(R.id.available_space).isNotBlank())
        val lossless = switch(R.id.lossless_switch).isChecked
        assertTrue(switch(R.id.images_switch).isChecked)
        switch(R.id.images_switch).performClick()
        switch(R.id.lossless_switch).performClick()

        // The app started again: Settings shows the choices made.
        view = openSettings(signInToMain()).requireView()
        assertFalse(switch(R.id.images_switch).isChecked)
        assertEquals(!lossless, switch(R.id.lossless_switch).isChecked)
    }
}
