package stash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.di.component.SingletonC
import app.mvi.BaseViewModel
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import result.ApiResult
import webcast.WebcastDetailsViewModel

/**
 * Webcasts rule: a webcast's details load through the view model the app's component makes, and a show
 * without video is not found (the screens from the launcher: WebcastScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class WebcastsTest : BackendTest() {

    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun <S> settle(viewModel: BaseViewModel<*, S>, busy: (S) -> Boolean): S {
        val until = System.currentTimeMillis() + 10_000
        while (busy(viewModel.state.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return viewModel.state.value
    }

    private fun signIn() =
        assertTrue(await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)

    @Test
    fun aWebcastsDetailsShowAndAShowWithoutVideoIsNotFound() {
        signIn()
        val factory = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC)
            .stash.webcastDetailsViewModelFactory.get()
        val busy = { s: WebcastDetailsViewModel.State -> s is WebcastDetailsViewModel.State.Initial || s is WebcastDetailsViewModel.State.Loading }

        val found = factory.create("106").also { it.processEvent(WebcastDetailsViewModel.Event.Load) }
        val details = (settle(found, busy) as WebcastDetailsViewModel.State.Loaded).webcast
        assertEquals("The Lantern Room", details.venueName)

        val missing = factory.create("101").also { it.processEvent(WebcastDetailsViewModel.Event.Load) }
        assertEquals(WebcastDetailsViewModel.State.NotFound, settle(missing, busy))
    }
}
