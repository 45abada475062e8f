package stash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendTest
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import feed.ReleasesCarouselData
import feed.WebcastsCarouselData
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.MyStashViewModel
import net.bravatec.livephish.ui.stash.MyStashViewModel.MyStashEvent
import net.bravatec.livephish.ui.stash.MyStashViewModel.MyStashState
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
 * J19 (My Stash root): the tab's view model, made by the app's own component, loads the signed-in
 * listener's stash from the stand-in server; a new listener gets the empty state. The tab's
 * fragment waits in pending/ for PlaybackLauncher and MainActivity, so the view model is reached
 * through a host activity shaped like the app's Hilt activities.
 */
@RunWith(RobolectricTestRunner::class)
class MyStashTest : BackendTest() {

    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
    }

    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun load(): MyStashState {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[MyStashViewModel::class.java]
        viewModel.processEvent(MyStashEvent.Refresh)
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.state.value
            if (state !is MyStashState.Idle && state !is MyStashState.Loading) return state
            Thread.sleep(5)
        }
        return viewModel.state.value
    }

    @Test
    fun theListenersStashShowsTheirShowsAndWebcasts() {
        assertTrue(await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)

        val state = load() as MyStashState.LoadedData

        val shows = state.data.filterIsInstance<ReleasesCarouselData>().single().releases
        assertEquals(listOf("101", "106"), shows.map { it.id }.sorted())
        val webcasts = state.data.filterIsInstance<WebcastsCarouselData>().single().webcasts
        assertEquals(listOf("106"), webcasts.map { it.id })
    }

    @Test
    fun aNewListenerWithoutAPlanGetsTheEmptyState() {
        assertTrue(await { backend().registrationApi.get().registerByEmail("new@example.com", "longenough", false).await() } is ApiResult.Success)
        assertTrue(await { backend().authorizationSessionManager.get().login("new@example.com", "longenough") } is ApiResult.Success)

        val state = load()

        assertEquals(MyStashState.EmptyData(isUserSubscribed = false), state)
        assertFalse((state as MyStashState.EmptyData).isUserSubscribed)
    }
}
