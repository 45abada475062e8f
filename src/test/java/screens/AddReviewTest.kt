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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import result.ApiResult

/**
 * J18 (add a review): the review form of a release posts the listener's review to the stand-in
 * server. MainActivity is not in the build yet, so the form is hosted in an activity shaped like
 * the app's Hilt activity bases, with the app's real component.
 */
@RunWith(RobolectricTestRunner::class)
class AddReviewTest : BackendTest() {

    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private val release = ReleaseData("103", "1", "Harbor Lights", "", "Riverside Hall", "Austin", "TX", "Apr 10, 2021", false, true, true)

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
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        return fragment
    }

    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aFilledFormPostsTheReviewOfTheRelease() {
        assertTrue(await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
        val view = openForm().requireView()
        val submit = view.findViewById<Button>(R.id.button_submit)!!
        assertFalse(submit.isEnabled)

        view.findViewById<EditText>(R.id.edit_name)!!.setText("Sam")
        view.findViewById<EditText>(R.id.edit_review)!!.setText("Second set was on fire")
        idleUntil { submit.isEnabled }
        assertTrue(submit.isEnabled)
        submit.performClick()

        idleUntil { server.reviews["103"] != null }
        val posted = server.reviews["103"]!!.single()
        assertEquals("Sam", posted.get("reviewerName").asString)
        assertEquals("Second set was on fire", posted.get("review").asString)
    }

    @Test
    fun aMissingReviewKeepsSubmitOff() {
        val view = openForm().requireView()
        view.findViewById<EditText>(R.id.edit_name)!!.setText("Sam")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.findViewById<Button>(R.id.button_submit)!!.isEnabled)
    }

    private companion object {
        const val CONTAINER = 1
    }
}
