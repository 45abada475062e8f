package billing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.content.ShowItem
import app.di.component.ActivityC
import app.di.component.SingletonC
import app.share.ShareCallback
import app.share.ShareService
import backend.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rateapp.RateAppDialogFragment
import result.ApiResult
import java.time.Duration

/**
 * J35 through the activity component's ShareService, the one MainActivity holds (the UI path, the
 * release page's and the full player's share, is in release.ReleasePageTest): sharing a release
 * fetches its link from the stand-in server, opens the system chooser with it, and the app the user
 * picks is reported to the rate prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShareTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val component get() = (app as net.bravatec.livephish.LivePhishApplication).generatedComponent() as SingletonC
    private var failure: Throwable? = null
    private var fetched = false
    private val callback = object : ShareCallback {
        override fun onSuccess() { fetched = true }
        override fun onFailure(error: Throwable?) { failure = error ?: IllegalStateException() }
    }

    @Before
    fun signIn() {
        assertTrue(await { component.backend.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The release as the release page loads it. */
    private fun release(id: String): ShowItem {
        var show: ShowItem? = null
        component.offline.catalogRepository.get().loadContainer(app, this, id, { show = it as ShowItem }, { })
        until { show != null }
        return show!!
    }

    @Test
    fun sharingAReleaseSendsItsServerLinkThroughTheChooser() {
        val activity = Robolectric.buildActivity(RateHostActivity::class.java).setup().get()
        val share = (activity.generatedComponent() as ActivityC).shareService.get()
        share.shareShow(release("101"), activity, callback)

        until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertTrue(fetched)
        assertTrue(server.requests.any { it.contains("catalog.shortLink") && it.contains("containerID=101") })
        assertEquals(ShareService.REQUEST_SHARE, started.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        @Suppress("DEPRECATION")
        val send = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("${server.url}/s/101"))

        // The chooser reports the picked app through its callback; the rate prompt follows.
        app.sendBroadcast(Intent(ShareService.ACTION_SHARE_PICKED).setPackage(app.packageName)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val prompt = activity.supportFragmentManager.findFragmentByTag(RateAppDialogFragment::class.java.canonicalName) as DialogFragment?
        assertNotNull(prompt)
        assertTrue(share.onActivityResult(ShareService.REQUEST_SHARE, Activity.RESULT_OK, null))
    }

    @Test
    fun aReleaseTheServerDoesNotKnowReportsTheFailureAndOpensNoChooser() {
        val activity = Robolectric.buildActivity(RateHostActivity::class.java).setup().get()
        val share = (activity.generatedComponent() as ActivityC).shareService.get()
        val known = release("101")
        val unknown = object : ShowItem by known {
            override val id = "999"
        }
        share.shareShow(unknown, activity, callback)

        until { failure != null }
        assertNotNull(failure)
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        assertTrue(!share.onActivityResult(42, Activity.RESULT_OK, null))
    }
}
