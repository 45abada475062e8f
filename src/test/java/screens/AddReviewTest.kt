/*
 * Checks one form rule in isolation. The @Before method marks the network online. openForm builds
 * a HostActivity and synchronously adds AddReviewFragment for a fixed ReleaseData into its
 * container. The test fills only the name, drains the main looper and reads Submit's enabled
 * state.
 */
package screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.release.ReleaseData
import backend.BackendTest
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.common.release.reviews.add.AddReviewFragment
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Reviews rule: the review form keeps Submit off until both fields are filled (the form from the
 * launcher: release.ReviewsTest). It is hosted in an activity shaped like the app's Hilt activity
 * bases, with the app's real component.
 */
@RunWith(RobolectricTestRunner::class)
class AddReviewTest : BackendTest() {

    /**
     * Same Hilt wiring as the activity in release.ReviewsTest, plus a FrameLayout content view
     * with id CONTAINER that the fragment is added into.
     */
    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // Set after super.onCreate; the FrameLayout's id must match the container id used in
            // openForm.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    /**
     * Fixed release passed to AddReviewFragment.newInstance. The arguments are positional, so
     * their order must follow ReleaseData's constructor.
     */
    private val release = ReleaseData("103", "1", "Harbor Lights", "", "Riverside Hall", "Austin", "TX", "Apr 10, 2021", false, true, true)

    /**
     * Runs before each test so the form's connectivity check sees an internet-capable network.
     */
    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun openForm(): AddReviewFragment {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = AddReviewFragment.newInstance(release)
        // commitNow runs the transaction synchronously, so the fragment has its view when openForm
        // returns and requireView does not throw.
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        return fragment
    }

    @Test
    fun aMissingReviewKeepsSubmitOff() {
        val view = openForm().requireView()
        view.findViewById<EditText>(R.id.edit_name)!!.setText("Sam")
        // Draining the main looper lets any queued reaction to the text change run before Submit's
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.findViewById<Button>(R.id.button_submit)!!.isEnabled)
    }

    private companion object {
        /**
         * View id shared by HostActivity's container and openForm; the two must stay equal.
         */
        const val CONTAINER = 1
    }
}
