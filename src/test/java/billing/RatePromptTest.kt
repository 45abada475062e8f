package billing

import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.di.component.ActivityC
import app.content.SharingInfo
import com.google.android.exoplayer2.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rateapp.RateAppDialogFragment
import rateapp.preference.RateAppPreference
import java.time.Duration

/**
 * J34 through the activity component's bindings (the host stands for MainActivity, which is not in
 * the build yet): the rate prompt shows once the plays counted by RateAppPlayerListener reach the
 * threshold, or a share result comes in, and never again once the app is rated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RatePromptTest {
    private val controller = Robolectric.buildActivity(RateHostActivity::class.java).setup()
    private val activity = controller.get()
    private val component = activity.generatedComponent() as ActivityC
    private val preference = RateAppPreference(RuntimeEnvironment.getApplication())

    private fun prompt() = activity.supportFragmentManager.findFragmentByTag(RateAppDialogFragment::class.java.canonicalName) as DialogFragment?

    private fun play(id: String) =
        component.rateAppPlayerListener.get().onMediaItemTransition(MediaItem.Builder().setMediaId(id).setUri("http://localhost/$id.wav").build(), 0)

    @Test
    fun promptShowsAfterAHundredDifferentPlays() {
        component.ratePromptTrigger.get()
        repeat(99) { play("track-$it") }
        play("track-98") // the same item again is not counted
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prompt())
        assertEquals(990, preference.priority)

        play("track-99")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prompt()!!.isAdded)
        assertEquals(0, preference.priority)
        assertTrue(preference.lastPromptTime > 0)
    }

    @Test
    fun shareResultPromptsThreeSecondsLater() {
        component.shareServiceDelegate.get().onShareResult("Mail", SharingInfo())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(prompt())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(prompt()!!.isAdded)
    }

    @Test
    fun ratedAppIsNotPromptedAgain() {
        preference.isRated = true
        component.shareServiceDelegate.get().onShareResult("Mail", SharingInfo())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(prompt())
        assertEquals(0, preference.priority)
        assertFalse(preference.usedDates.isNullOrEmpty())
    }
}
