package playlists

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.component.SingletonC
import app.routing.dispatch
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.core.TrackQueueStore
import com.github.terrakok.cicerone.Screen
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import start.MainScreen

/** What the playlist tests do on the main screen: route, wait, read lists and menus. */
object PlaylistUi {

    /** Opens [screen] on the visible tab through the tab's own router, as the app's navigators do. */
    fun open(main: MainActivity, screen: Screen) {
        MainScreen.top(main).dispatch { it.navigateTo(screen) }
        MainScreen.settle(main, 300)
    }

    /** Runs the main looper until the tab's top screen is a [T] and [done] holds for it. */
    inline fun <reified T : Fragment> until(main: MainActivity, crossinline done: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            MainScreen.settle(main, 50)
            val top = runCatching { MainScreen.top(main) }.getOrNull()
            if (top is T && top.view != null && done(top)) return top
        }
        throw AssertionError("${T::class.simpleName} did not show; top is ${runCatching { MainScreen.top(main) }.getOrNull()}")
    }

    /** Lays [list] out tall enough for every row and returns the texts its rows show. */
    fun texts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return texts
    }

    fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById<RecyclerView>(net.bravatec.livephish.R.id.recycler_view)!!

    /** Taps [id] in the popup menu the screen opened last. */
    fun tapMenu(main: MainActivity, id: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(id)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        MainScreen.settle(main, 200)
    }

    fun queueStore(): TrackQueueStore = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC)
        .offline.trackQueueStore.get()

    /** The stand-in user's playlists on the server: name -> track ids. */
    fun stored(server: stubserver.StubServer): Map<String, List<String>> =
        (server.users["listener@example.com"]!!.getAsJsonArray("legacyPlaylists") ?: com.google.gson.JsonArray()).map { it.asJsonObject }
            .associate { it.get("name").asString to it.getAsJsonArray("trackIds").map { id -> id.asString } }

    /** The text of the share sheet the app opened last, which carries a picture (other starts, such as permission requests, are passed over). */
    fun sharedText(main: MainActivity): String {
        var chooser: android.content.Intent? = null
        account.settle {
            generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
                .firstOrNull { it.action == android.content.Intent.ACTION_CHOOSER }?.let { chooser = it }
            chooser != null
        }
        if (chooser == null) throw AssertionError("no share sheet opened")
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        org.junit.Assert.assertEquals("image/*", send.type)
        return send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
    }
}
