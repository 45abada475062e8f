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
 * J37, from the launcher: the app's start, the sign-in and the notification prompt that the main
 * screen shows reach the facade's sinks (Amplitude's and the marketing cloud's stand-ins). The
 * playback event (a track halted by a stream elsewhere) is checked in StreamControlFromLauncherTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AnalyticsFacadeTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication
    private fun analytics() = (app.generatedComponent() as SingletonC).analytics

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

    /**
     * The SVOD chapter tracker's only caller, the video chapter tracking (`ui/video/tracking`,
     * playback part), waits in pending/, so the report is handed to the facade's tracker here.
     */
    @Test
    fun svodReportGoesThroughTheDatabaseToTheServer() {
        val bindings = analytics()
        bindings.userInfo = javax.inject.Provider {
            object : core.TextProvider {
                override val userId = "user-1"
                override val userGuid = "guid-1"
            }
        }
        bindings.analyticsFacade.get().svodAnalytics.trackChapterStarted("show-7", "Set I", 90, 1_700_000_000)
        await {
            while (server.svodReports.isEmpty()) Thread.sleep(10)
            while (bindings.svodReportDao.get().getAll().isNotEmpty()) Thread.sleep(10)
        }
        val report = server.svodReports.single()
        assertEquals("show-7", report.get("showId").asString)
        assertEquals("90", report.get("chapterMarker").asString)
        assertEquals("user-1", report.get("userId").asString)
    }
}
