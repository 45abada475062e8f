/*
 * The test checks the Hilt component tree the app builds: SingletonC on LivePhishApplication, an
 * ActivityC for each activity and a FragmentC for each fragment. Probe classes wire themselves to
 * Hilt's component managers by hand. The first test follows one activity from setup to destroy and
 * reads the application's activityLifecycleTracker at each stage; the second builds two activities
 * to show that their components differ.
 */
package app.di

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.component.ActivityC
import app.di.component.FragmentC
import app.di.component.SingletonC
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComponentTest {

    /**
     * A plain ViewModel with no Hilt annotation, used to show that the activity's factory still
     * builds such classes.
     */
    class ProbeViewModel : ViewModel()

    /** Shaped like the tree's Hilt activity bases: its component comes from ActivityComponentManager. */
    class ProbeActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        /**
         * Lazy, so the manager is created on first use, once the activity exists; each activity
         * instance keeps its own manager.
         */
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        /**
         * Wraps super's default factory in Hilt's activity factory, so classes Hilt does not know
         * still come from the default factory.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The FrameLayout gets id 1 so that the fragment transaction below has a container to
            // add into.
            setContentView(FrameLayout(this).apply { id = 1 })
        }
    }

    class ProbeFragment : Fragment() {
        /**
         * Built lazily, so generatedComponent is only asked for after commitNow has attached the
         * fragment to the activity.
         */
        val manager by lazy { FragmentComponentManager(this) }
    }

    @Test
    fun applicationStartsTheComponentAndTracksActivities() {
        val app = RuntimeEnvironment.getApplication() as LivePhishApplication
        assertTrue(app.generatedComponent() is SingletonC)
        assertNotNull(app.activityLifecycleTracker)

        val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val activity = controller.get()
        // setup has run create through resume, so the tracker knows the activity and reports a
        // resumed one.
        assertTrue(app.activityLifecycleTracker.hasActivity(ProbeActivity::class.java))
        assertTrue(app.activityLifecycleTracker.hasResumedActivity())
        val component = activity.generatedComponent()
        assertTrue(component is ActivityC)
        // Asking twice returns the same instance, so the manager keeps the component it first
        // built.
        assertSame(component, activity.generatedComponent())

        val fragment = ProbeFragment()
        activity.supportFragmentManager.beginTransaction().add(1, fragment).commitNow()
        assertTrue(fragment.manager.generatedComponent() is FragmentC)

        // Classes that are no @HiltViewModel still come from the default factory.
        assertNotNull(ViewModelProvider(activity)[ProbeViewModel::class.java])

        // Taking the lifecycle down to destroy removes the activity from the tracker.
        controller.pause().stop().destroy()
        assertFalse(app.activityLifecycleTracker.hasActivity(ProbeActivity::class.java))
    }

    @Test
    fun eachActivityGetsItsOwnComponent() {
        val first = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        // Two separate activities each get their own component rather than sharing one.
        assertNotSame(first.generatedComponent(), second.generatedComponent())
    }
}
