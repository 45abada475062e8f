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
import android.os.Environment
import android.provider.Settings
import app.common.FormatUtils
import app.container.ContainerSource
import app.core.LoadStatus
import app.di.component.SingletonC
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.LivePhishApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.MainScreen

/**
 * From the launcher: the Home tab's settings button opens Settings, which shows the signed-in
 * account, a Subscribe button for a user without a plan (no plan text, no lossless switch, no
 * downloads section) and the app's version; Subscribe opens the plans screen.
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
        // The downloads bar at its end stores the download manager's most threads (the bar stores progress + 1).
        view.findViewById<android.widget.SeekBar>(R.id.seek_bar)!!.let { it.progress = it.max }
        assertEquals(6, ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).audioSettingsStorage.get().downloadThreadCount)
        val lossless = switch(R.id.lossless_switch).isChecked
        assertTrue(switch(R.id.images_switch).isChecked)
        switch(R.id.images_switch).performClick()
        switch(R.id.lossless_switch).performClick()

        // A stashed show downloaded (as its page's download button does).
        val app = RuntimeEnvironment.getApplication() as LivePhishApplication
        val offline = (app.generatedComponent() as SingletonC).offline
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val release = await { suspendCoroutine<ContainerSource> { c ->
            offline.catalogRepository.get().loadContainer(app, this, "101", { c.resume(it as ContainerSource) }, { c.resumeWith(Result.failure(AssertionError(it.message))) })
        } }
        offline.catalogRepository.get().addContainerToPlaylist(release, {}, {})
        settle { listOf("1011", "1012", "1013").all { offline.offlineLibraryManager.get().getTrackState(it) == LoadStatus.SUCCESSFUL } }

        // The app started again: Settings shows the choices made, and offers to delete the downloads, naming their size.
        view = openSettings(signInToMain()).requireView()
        assertFalse(switch(R.id.images_switch).isChecked)
        assertEquals(!lossless, switch(R.id.lossless_switch).isChecked)
        view.findViewById<View>(R.id.delete_downloaded_files)!!.performClick()
        val size = FormatUtils.formatFileSize(FormatUtils.folderSize(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC)), false)
        assertEquals(app.getString(R.string.offline_files_deleting_confirm, size), shownMessage())
    }

    /** Each section opens from its titled header; Delete account sits below Log out; the close returns to Home. */
    @Test
    fun eachSectionOpensFromItsTitle() {
        val main = signInToMain()
        val view = openSettings(main).requireView()
        fun titled(v: View, title: String): View? = if (v is TextView && v.isShown && v.text.toString() == title) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { titled(g.getChildAt(it), title) } }
        for ((title, inside) in listOf(R.string.settings_account to R.id.change_plan_button,
                R.string.settings_data_options to R.id.images_switch, R.string.settings_app_info to R.id.app_version)) {
            assertFalse(view.findViewById<View>(inside)!!.isShown)
            var header = titled(view, main.getString(title))!!
            while (!header.hasOnClickListeners()) header = header.parent as View
            assertTrue(header.height > 0)
            header.performClick()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            assertTrue(view.findViewById<View>(inside)!!.let { it.isShown && it.height > 0 })
        }
        assertTrue(view.findViewById<View>(R.id.delete_account_button)!!.top >= view.findViewById<View>(R.id.logout_button)!!.bottom)

        // Its close returns to the screen that opened it: Home, in its tab.
        view.findViewById<View>(R.id.button_close)!!.performClick()
        MainScreen.settle(main, 300)
        assertFalse(main.isFinishing)
        assertTrue(MainScreen.top(main) is net.bravatec.livephish.ui.home.HomeFragment)
    }
}
