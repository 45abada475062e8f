package analytics

import android.Manifest
import android.content.pm.PackageManager
import app.di.component.SingletonC
import backend.BackendTest
import com.amplitude.api.Amplitude
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import home.launchToMain
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.MainScreen

/**
 * From the launcher: the app's start, the sign-in and the notification prompt that the main
 * screen shows reach the facade's sinks (Amplitude's and the marketing cloud's stand-ins). The
 * playback event (a track halted by a stream elsewhere) is checked in StreamControlFromLauncherTest,
 * the SVOD report of a played video in player.video.VideoPlayerActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AnalyticsFacadeTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication

    @Test
    fun startSignInAndPromptReachTheSinks() {
        val main = launchToMain()
        MainScreen.settle(main)

        // The main screen asks for the notification permission; the user allows it.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val events = Amplitude.getInstance().loggedEvents
        assertTrue(events.toString(), events.contains("App_FirstOpened"))
        assertTrue(events.toString(), events.contains("User_PermissionRequest_Shown"))
        // The saved sign-in reached the marketing cloud: account tag, the user's id, a contact key.
        val registration = SFMCSdk.pushModule()!!.registrationManager
        assertTrue(registration.getTags().contains("accountcreated_yes"))
        assertEquals((app.generatedComponent() as SingletonC).userPreferences.get().userId, registration.attributes["UserId"])
        assertNotNull(registration.contactKey)
    }
}
