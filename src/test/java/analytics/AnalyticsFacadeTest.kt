package analytics

import app.analytics2.AnalyticsEvents2
import app.di.component.SingletonC
import backend.BackendTest
import com.amplitude.api.Amplitude
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import core.TextProvider
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J37: events handed to AnalyticsFacade reach its sinks; an SVOD report goes through the database to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AnalyticsFacadeTest : BackendTest() {

    private fun analytics() =
        ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).analytics

    @Test
    fun eventsReachSinksAndSvodReportReachesServer() {
        val bindings = analytics()
        bindings.userInfo = javax.inject.Provider {
            object : TextProvider {
                override val userId = "user-1"
                override val userGuid = "guid-1"
            }
        }
        val facade = bindings.analyticsFacade.get()

        // First start: the first-open event went out; a login reaches Amplitude and the marketing cloud.
        facade.trackLogin(AnalyticsEvents2.LoginProvider.Email, false)
        facade.setUser("user-1", "listener@example.com")
        await { }
        val events = Amplitude.getInstance().loggedEvents
        assertTrue(events.toString(), events.contains("App_FirstOpened"))
        assertTrue(events.toString(), events.contains("User_SignedIn"))
        val registration = SFMCSdk.pushModule()!!.registrationManager
        assertTrue(registration.getTags().contains("accountcreated_yes"))
        assertEquals("listener@example.com", registration.contactKey)

        // An SVOD chapter start lands in the database, is sent, and leaves the database once taken.
        facade.svodAnalytics.trackChapterStarted("show-7", "Set I", 90, 1_700_000_000)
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
