/*
 * Marketing pushes reach MarketingFirebaseMessagingService in two ways: through
 * FcmBroadcastProcessor and a service start, as the system does it, or straight through
 * onMessageReceived. The result is read from the shadow NotificationManager. The Before method
 * touches the analytics facade first, so the marketing cloud is configured before any push
 * arrives. The third test checks that a new token reaches both the service's marketingStore and
 * the marketing cloud's push module.
 */
package analytics

import android.app.NotificationManager
import android.content.Context
import app.di.component.SingletonC
import android.content.Intent
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import net.bravatec.analytics.marketing.MarketingFirebaseMessagingService
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A marketing push handed to the app's messaging service is shown as a notification. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushMessageTest {

    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun startAnalytics() {
        // The app's start builds the facade, which configures the marketing cloud with its builder.
        (app.generatedComponent() as SingletonC).analytics.analyticsFacade.get().flushSolbeLix()
    }

    /**
     * _sid carries the source, with "SFMC" as the default that the decline test overrides. _m
     * carries the message id whose repeat the dedup test sends.
     */
    private fun push(id: String, source: String = "SFMC") = RemoteMessage.Builder("sender@fcm")
        .addData("_sid", source).addData("_m", id)
        .addData("title", "New show").addData("alert", "Set list is up").addData("subtitle", "Tonight")
        .build()

    /**
     * A push has no screen: it arrives as Firebase's receiver hands it on (FcmBroadcastProcessor),
     * which starts the service that the manifest names for MESSAGING_EVENT with the message queued.
     */
    @Test
    fun marketingPushIsShown() {
        // The push's data extras are copied into an intent shaped like Firebase's receive
        // broadcast, with a message id and delivered priority added.
        val received = Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(push("m-1").toIntent().extras!!)
            .putExtra("google.message_id", "fcm-1").putExtra("google.delivered_priority", "high")
        FcmBroadcastProcessor(app).process(received)
        var started: Intent? = null
        // This loop has no deadline; it sleeps 10 ms at a time until a service start has been
        // recorded.
        while (started == null) { Thread.sleep(10); started = shadowOf(app).nextStartedService }
        assertEquals(MarketingFirebaseMessagingService::class.java.name, started!!.component!!.className)
        // startCommand hands the started intent to the service that the processor named.
        Robolectric.buildService(MarketingFirebaseMessagingService::class.java, started).create().startCommand(0, 1)

        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for a notification; single then fails if none, or more than one,
        // was posted.
        while (notifications.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        val shown = notifications.single()
        assertEquals("New show", shown.extras.getString("android.title"))
        // The app's builder replaced the text with the subtitle.
        assertEquals("Tonight", shown.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun sameMessageIsShownOnceAndOtherPushesAreDeclined() {
        val service = Robolectric.buildService(MarketingFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(push("m-2"))
        service.onMessageReceived(push("m-2"))
        service.onMessageReceived(push("m-3", source = "other"))
        // Two copies of m-2 give one notification and the push with source "other" gives none, so
        // the total is 1.
        assertEquals(1, notifications.size)
    }

    @Test
    fun newTokenIsKeptAndHandedToTheMarketingCloud() {
        val service = Robolectric.buildService(MarketingFirebaseMessagingService::class.java).create().get()
        // The token goes straight to the service's callback without any Firebase round trip.
        service.onNewToken("token-42")
        assertEquals("token-42", service.marketingStore.pushToken)
        assertEquals("token-42", SFMCSdk.pushModule()!!.pushMessageManager.token)
        // Handing over a token also leaves push enabled in the marketing cloud's push module.
        assertTrue(SFMCSdk.pushModule()!!.pushMessageManager.isPushEnabled)
    }
}
