/*
 * Works below the screens: the details view model comes from the application's generated
 * component, gets a Load event, and is polled by settle until its state stops being Initial or
 * Loading. Each test is first marked online by online(). The other test builds a Webcast directly,
 * sends it through a Parcel and compares what is derived and what is kept.
 */
package stash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Parcel
import app.catalog2.Webcast
import app.di.component.SingletonC
import app.mvi.BaseViewModel
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.backend.apimodel.containers.ContainerShort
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
import java.util.Date

/**
 * Webcasts rule: a webcast's details load through the view model the app's component makes, and a show
 * without video is not found (the screens from the launcher: WebcastScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class WebcastsTest : BackendTest() {

    /**
     * Gives the active network the internet capability before each test, so connectivity checks
     * see the device as online.
     */
    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Polls for up to 10 000 ms. It idles the main looper and sleeps 5 ms between checks so work
     * on other threads can finish. On timeout it returns the busy state, and the caller's cast or
     * comparison then fails.
     */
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
        // The component is cast to SingletonC to reach the stash factory for details view models.
        val factory = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC)
            .stash.webcastDetailsViewModelFactory.get()
        val busy = { s: WebcastDetailsViewModel.State -> s is WebcastDetailsViewModel.State.Initial || s is WebcastDetailsViewModel.State.Loading }

        // A new view model starts in Initial; the Load event starts the fetch.
        val found = factory.create("106").also { it.processEvent(WebcastDetailsViewModel.Event.Load) }
        val details = (settle(found, busy) as WebcastDetailsViewModel.State.Loaded).webcast
        assertEquals("The Lantern Room", details.venueName)

        // Id 101 is in the stash but has no webcast, so loading it settles on NotFound.
        val missing = factory.create("101").also { it.processEvent(WebcastDetailsViewModel.Event.Load) }
        assertEquals(WebcastDetailsViewModel.State.NotFound, settle(missing, busy))
    }

    @Test
    fun aWebcastPassedThroughAParcelKeepsItsSaleWindowAndFormats() {
        // Ended an hour ago, on sale for a day more: available now.
        val now = System.currentTimeMillis()
        // Start is 7 200 000 ms (two hours) ago and end 3 600 000 ms (one hour) ago; the final
        // Date, 86 400 000 ms ahead, is a day from now.
        val start = Date(now - 7_200_000); val end = Date(now - 3_600_000)
        val webcast = Webcast("106", "9106", "", "Summer Tour", "", null, start, "The Copper Canyon Band", start, end,
            "The Lantern Room", "Flagstaff", "AZ", "America/Phoenix", 0L, false, false, true, start, end, 0, false,
            true, true, "https://example.com/106", "2", false, listOf(ContainerShort.ProductFormat()), false, null,
            "Free to all", Date(now + 86_400_000))
        // The position is reset to 0 after writing so createFromParcel reads from the start, and
        // the parcel is recycled once read.
        val parcel = Parcel.obtain()
        webcast.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = Webcast.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // Availability is computed on the copy, so it depends on the dates having survived the
        // parcel.
        assertTrue(copy.isAvailable)
        // The single ProductFormat passed in comes back as a list of size 1.
        assertEquals(listOf(true, true, "https://example.com/106", 1, "Free to all"),
            listOf(copy.isAudioOnly, copy.isFreeWebcast, copy.containerInfo, copy.productFormats?.size, copy.freeWebcastNotes))
    }
}
