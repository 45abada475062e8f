package cast

import androidx.mediarouter.media.MediaRouter
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each Robolectric test (META-INF/services names it): forgets the support library's global
 * media router that an earlier test of this JVM made (a cast button, the device picker).
 * Robolectric resets the platform router and the registered receivers between tests, not this
 * router, which then points at a dead application. MediaRouter.resetGlobalRouter() cannot drop it
 * here: it unregisters receivers that are already gone.
 */
class FreshMediaRouter : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
    }
}
