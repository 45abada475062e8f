package release

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.component.SingletonC
import backend.BackendTest
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import releasedetails.ReleaseDetailsEndlessFragment
import result.ApiResult

/**
 * J17 (release page): the release pager opens a release from the stand-in server and shows its
 * header, tracks, reviews section and, for a release the listener may not play, the "view plans"
 * row. MainActivity is not in the build yet, so the pager is hosted in an activity shaped like the
 * app's Hilt activity bases, with the app's real component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReleasePageTest : BackendTest() {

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

    private val singleton get() = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC

    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun open(releaseId: String): View {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(CONTAINER, ReleaseDetailsEndlessFragment.newInstance(releaseId)).commitNow()
        return activity.findViewById(CONTAINER)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(root: View, text: String) = texts(root).firstOrNull { it.isShown && it.text.toString() == text }

    @Test
    fun aReleaseShowsItsHeaderTracksAndReviewsAndATapPlaysTheTrack() {
        assertTrue(await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
        await { singleton.offline.accessibleContainersCache.get().awaitAccessibleContainers() }
        val root = open("101")
        idleUntil { shown(root, "Tidewater") != null }

        assertNotNull(shown(root, "Harbor Lights"))
        assertNotNull(shown(root, "Tidewater"))
        assertNotNull(shown(root, "The second set jam is worth the ticket alone."))
        assertTrue(root.findViewById<View>(R.id.button_view_plans)?.isShown != true)

        shown(root, "Tidewater")!!.let { (it.parent as View).performClick() }
        val control = singleton.playback.playerControl.get()
        idleUntil { control.queue.isNotEmpty() && control.currentMediaItem.mediaId == "1012" }
        assertEquals(listOf("1011", "1012", "1013"), control.queue.map { it.mediaId })
        assertEquals("1012", control.currentMediaItem.mediaId)
    }

    @Test
    fun aReleaseTheListenerMayNotPlayOffersThePlans() {
        val root = open("102")
        idleUntil { root.findViewById<View>(R.id.button_view_plans)?.isShown == true }
        assertTrue(root.findViewById<View>(R.id.button_view_plans)!!.isShown)
        assertFalse(shown(root, "Harbor Lights") == null)
    }

    private companion object {
        const val CONTAINER = 1
    }
}
