/*
 * Calls the warning presenter from the app's singleton component on a resumed host activity, then
 * finds the resulting ConfirmationDialog by its fragment tag on that activity's fragment manager.
 */
package foundation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.component.SingletonC
import app.tags.FragmentTags
import app.ui.sort.ConfirmationDialog
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The concurrent-stream warning, through the app's binding, shows as a dialog over the resumed screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WarningDialogTest {

    /**
     * The theme is set before super.onCreate, since AppCompatActivity needs an AppCompat theme
     * when it builds its views.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun warningShowsOverTheResumedActivity() {
        val app = RuntimeEnvironment.getApplication() as LivePhishApplication
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        (app.generatedComponent() as SingletonC).analytics.warningPresenter.get()
            .showWarning("Playing elsewhere", "This stream stopped.", "https://help.example")
        // Idling the main looper runs the work that showWarning queued there before the fragment
        // is looked up.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager
            .findFragmentByTag(FragmentTags.tagOf(ConfirmationDialog::class)) as ConfirmationDialog
        // setup() has taken the activity to resumed, so the dialog can be shown over it; isShowing
        // checks that its window is up.
        assertTrue(dialog.dialog!!.isShowing)
    }
}
