package billing

import account.settle
import account.signInToMain
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.di.component.SingletonC
import app.share.ShareService
import backend.BackendTest
import home.online
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rateapp.RateAppDialogFragment
import rateapp.preference.RateAppPreference
import java.time.Duration

/**
 * From the launcher: MainActivity hosts the rate prompt. Its RateAppManager counts each new
 * track that reaches the app's player (RateAppPlayerListener, which MainActivity registers on
 * PlayerControl) and a completed share (the prompt follows 3 s later); a rated app is not
 * prompted again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RatePromptTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val preference = RateAppPreference(app)
    private val running = player.RealPlaybackService()

    @Before
    fun playerAndNetwork() {
        online(true)
        running.start()
    }

    @After
    fun closeSession() = running.close()

    private fun prompt(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(RateAppDialogFragment::class.java.canonicalName) as DialogFragment?

    private fun signedInOnRelease101(): Pair<MainActivity, android.view.View> {
        val main = signInToMain()
        await { ((app as LivePhishApplication).generatedComponent() as SingletonC).offline.accessibleContainersCache.get().awaitAccessibleContainers() }
        return main to openRelease(main, "101", "Night Train")
    }

    /** Shares the release from its page and picks an app in the chooser. */
    private fun shareAndPick(main: MainActivity, page: android.view.View) {
        tapRow(page.findViewById(R.id.button_share)!!)
        settle { generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.any { it.action == Intent.ACTION_CHOOSER } }
        app.sendBroadcast(Intent(ShareService.ACTION_SHARE_PICKED).setPackage(app.packageName)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
    }

    @Test
    fun thePlayThatReachesTheThresholdPrompts() {
        preference.priority = 990 // 99 earlier plays, as stored
        val (main, page) = signedInOnRelease101()
        // The player's events reach PlayerControl's listeners once the playback lifecycle has
        // started; the phone app does not start it yet (README, billing), so the test does.
        ((app as LivePhishApplication).generatedComponent() as SingletonC).playback.playbackLifecycleManager.get().start()
        assertNull(prompt(main))

        tapRow(shownText(page, "Night Train")!!)
        settle { prompt(main) != null }
        assertTrue(prompt(main)!!.isAdded)
        assertEquals(0, preference.priority)
        assertTrue(preference.lastPromptTime > 0)
    }

    @Test
    fun aCompletedSharePromptsThreeSecondsLater() {
        val (main, page) = signedInOnRelease101()
        shareAndPick(main, page)
        assertNull(prompt(main))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNotNull(prompt(main))
    }

    @Test
    fun aRatedAppIsNotPromptedAgain() {
        preference.isRated = true
        val (main, page) = signedInOnRelease101()
        shareAndPick(main, page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(prompt(main))
    }
}
