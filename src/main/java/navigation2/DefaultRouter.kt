/*
 * Extends the Cicerone Router with helpers that wrap screens in commands and hand them to
 * executeCommands. Some helpers use the app's own commands: EmptyScreen, FragmentClassScreen,
 * ScreenWrapper and TaggedScreen. Others use the library's Back, Replace and Forward. The Async
 * variants post the same work to the main looper, so it runs later on the main thread.
 */
package navigation2

import android.os.Handler
import android.os.Looper
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import app.navigation3.EmptyScreen
import app.navigation3.FragmentClassScreen
import app.navigation3.ScreenWrapper
import app.navigation3.TaggedScreen
import kotlin.math.abs

class DefaultRouter : Router() {

    companion object {
        const val ROOT_FRAGMENT_CREATED = "RootFragmentCreated"
    }
    /**
     * Blocks posted here run on the main thread after the current message finishes, not
     * immediately.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Delegates to forward, so it sends a ScreenWrapper rather than the library's Forward command.
     */
    fun navigateForward(screen: Screen) {
        forward(screen)
    }

    /**
     * Sends an EmptyScreen command, not the library Back.
     */
    fun back() {
        executeCommands(EmptyScreen())
    }

    fun backTimes(numbers: Int) {
        // The sign is dropped, so backTimes(-3) and backTimes(3) both send three Back commands in
        // one call. A count of zero sends nothing.
        val count = abs(numbers)
        val arr = mutableListOf<Back>()
        repeat(count) {
            arr.add(Back())
        }
        if (!arr.isNullOrEmpty()) {
            executeCommands(*arr.toTypedArray())
        }
    }

    fun replaceAsync(screen: Screen?) {
        // A null screen makes the posted block do nothing.
        mainHandler.post { screen?.let(::replaceScreen) }
    }

    fun showFragmentClassScreen(screen: Screen) {
        executeCommands(FragmentClassScreen(screen))
    }

    fun forward(screen: Screen) {
        executeCommands(
            ScreenWrapper(screen)
        )
    }

    fun forwardAsync(screen: Screen) {
        mainHandler.post {
            executeCommands(ScreenWrapper(screen))
        }
    }

    fun forwardTagged(screen: Screen, tag: String) {
        executeCommands(
            TaggedScreen(screen, tag)
        )
    }

    fun setScreens(vararg screens: Screen) {
        val screenList = screens.toList()
        // An empty vararg returns without executing any command. Otherwise every command goes in a
        // single executeCommands call.
        if (screenList.isEmpty()) return
        val arr = mutableListOf<Command>()
        // The first screen replaces the current one, the rest are pushed on top of it
        screenList.forEachIndexed { index, screen ->
            if (index == 0) arr.add(Replace(screen)) else arr.add(Forward(screen))
        }

        executeCommands(*arr.toTypedArray())
    }

    fun setScreensAsync(vararg screens: Screen) {
        // The screens array is captured now and only read when the posted block runs.
        mainHandler.post { setScreens(*screens) }
    }
}
