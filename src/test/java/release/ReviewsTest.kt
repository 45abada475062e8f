package release

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendTest
import com.google.gson.JsonObject
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import releaseinfo.ReleaseInfoEntryPoint
import reviews.ReviewsViewModel
import reviews.ReviewsViewModel.ViewEvent
import reviews.ReviewsViewModel.ViewState

/**
 * J18 (reviews): the reviews list's view model, as the list screen takes it from the activity's
 * component (ReleaseInfoEntryPoint), loads the stand-in server's reviews of a release. The list
 * screen itself joins with ReviewScreens (it routes to the review form; AddReviewTest adds one).
 */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest : BackendTest() {

    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun network(online: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun reviewsOf(releaseId: String): ReviewsViewModel {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val factory = EntryPointAccessors.fromActivity(activity, ReleaseInfoEntryPoint::class.java).reviewsViewModelFactory()
        return ViewModelProvider(activity, factory.createViewModelFactory(releaseId))[ReviewsViewModel::class.java]
    }

    private fun settled(model: ReviewsViewModel): ViewState {
        model.processEvent(ViewEvent.RefreshEvent)
        val until = System.currentTimeMillis() + 10_000
        while ((model.state.value == ViewState.IdleState || model.state.value == ViewState.LoadingState) &&
            System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return model.state.value
    }

    @Test
    fun theListShowsTheServersReviewsOfTheRelease() {
        network(true)
        server.reviews["101"] = mutableListOf(JsonObject().apply {
            addProperty("containerID", 101); addProperty("reviewerName", "Sam")
            addProperty("review", "Second set was on fire"); addProperty("reviewDate", "04/12/2021")
        })
        val state = settled(reviewsOf("101")) as ViewState.LoadedData
        val data = state.releaseReviewsData
        assertEquals("101", data.releaseData.id)
        assertEquals("Harbor Lights", data.releaseData.artistName)
        assertEquals(listOf("Dana", "Lee", "Sam"), data.reviews.map { it.author })
        assertEquals("Second set was on fire", data.reviews.last().review)
        assertEquals("Apr 12, 2021", data.reviews.last().date)
    }

    @Test
    fun offlineTheListAsksForAConnection() {
        network(false)
        assertEquals(ViewState.OfflineState, settled(reviewsOf("101")))
    }

    @Test
    fun anUnknownReleaseEndsInTheErrorState() {
        network(true)
        assertTrue(settled(reviewsOf("999")) is ViewState.ErrorState)
    }
}
