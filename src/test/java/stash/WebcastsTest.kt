package stash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.component.SingletonC
import app.mvi.BaseViewModel
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.ui.stash.webcasts.WebcastsViewModel
import org.junit.Assert.assertEquals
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
import webcast.WebcastDetailsViewModel

/**
 * J22 (webcasts): the list of the listener's webcasts and one webcast's details, through the view
 * models the app's component makes (the screens' navigator waits for the routes in pending/).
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
    fun theListenersWebcastsAreListed() {
        signIn()
        val activity = Robolectric.buildActivity(MyStashTest.HostActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[WebcastsViewModel::class.java]
        viewModel.processEvent(WebcastsViewModel.Event.Refresh)

        val state = settle(viewModel) { it is WebcastsViewModel.State.Initial || it is WebcastsViewModel.State.Loading }

        val webcasts = (state as WebcastsViewModel.State.LoadedData).data
        assertEquals(listOf("106"), webcasts.map { it.id })
        assertEquals("The Copper Canyon Band", webcasts.single().artistName)
    }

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
