package app.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.component.ActivityC
import app.di.component.SingletonC
import dagger.hilt.android.internal.managers.ActivityComponentManager
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComponentTest {

    class ProbeActivity : AppCompatActivity() {
        val manager by lazy { ActivityComponentManager(this) }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun applicationStartsTheComponentAndTracksActivities() {
        val app = RuntimeEnvironment.getApplication() as LivePhishApplication
        assertTrue(app.generatedComponent() is SingletonC)
        assertNotNull(app.activityLifecycleTracker)

        val activity = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        assertTrue(app.activityLifecycleTracker.hasActivity(ProbeActivity::class.java))
        val component = activity.manager.generatedComponent()
        assertTrue(component is ActivityC)
        assertSame(component, activity.manager.generatedComponent())
    }
}
