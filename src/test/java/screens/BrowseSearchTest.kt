package screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.component.SingletonC
import backend.BackendTest
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.browse.BrowseFragment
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

/**
 * J12 (search the catalogue): the Browse tab's search box sends the query to the stand-in server,
 * lists what matched under its group, keeps the query in the history and says when nothing
 * matched. MainActivity is not in the build yet, so the tab is hosted in an activity shaped like
 * the app's Hilt activity bases, with the app's real component.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseSearchTest : BackendTest() {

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

    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun openTab(): View {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = BrowseFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        return fragment.requireView()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The first line of each row the list shows. */
    private fun rows(view: View): List<String> {
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { firstText(list.getChildAt(it)) }
    }

    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text.toString().takeIf { it.isNotEmpty() && view.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    private fun search(view: View, query: String) {
        val box = view.findViewById<EditText>(R.id.edittext_query)!!
        box.setText(query)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun aWordOfTheirTitlesFindsTheAlbumsAndTheQueryIsKeptInTheHistory() {
        val view = openTab()
        search(view, "collection")
        idleUntil { rows(view).size == 5 }
        assertEquals(
            listOf("Album titles", "Harbor Lights Live Collection", "Mira Okafor Trio Live Collection",
                "Northbound Static Live Collection", "The Copper Canyon Band Live Collection"),
            rows(view)
        )

        view.findViewById<View>(R.id.button_cancel)!!.performClick()
        view.findViewById<EditText>(R.id.edittext_query)!!.requestFocus()
        idleUntil { rows(view).size == 2 }
        assertEquals(listOf("Recent searches", "collection"), rows(view))
    }

    @Test
    fun aWordInNoReleaseShowsNoResults() {
        val view = openTab()
        search(view, "zeppelin")
        idleUntil { server.requests.any { it.contains("catalog.search") } && view.findViewById<View>(R.id.view_no_results)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_no_results)!!.visibility)
        assertTrue(rows(view).isEmpty() || view.findViewById<View>(R.id.recycler_view)!!.visibility != View.VISIBLE)
        val prefs = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).userPreferences.get()
        assertEquals(listOf("zeppelin"), prefs.searchHistory)
    }

    private companion object {
        const val CONTAINER = 0x7f0a7001
    }
}
